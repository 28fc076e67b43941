/*
 * A single node of LockView's grid that keeps its own selected flag and index and takes its
 * drawables, animation and vibration settings from the owning LockView. updateState is the only
 * way to change the flag; it swaps the background, starts or clears the animation and may vibrate.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PatternDot extends View
{
    final LockView owner;
    
    private boolean selected = false;
    private int     index;
    
    public PatternDot(LockView parent, Context context, int index)
    {
        super(context);
        
        owner = parent;
        this.index = index;
        setBackgroundDrawable(owner.nodeDrawable);
    }
    
    public void updateState(boolean active, boolean silent)
    {
        // Repeated calls with the same state do nothing, so a dot is never re-animated or vibrated
        // twice while it stays active.
        if (selected != active) {
            selected = active;
            
            // Without an "on" drawable, the background stays as set in the constructor.
            if (owner.nodeOnDrawable != null) {
                setBackgroundDrawable(active ? owner.nodeOnDrawable : owner.nodeDrawable);
            }
            
            if (owner.nodeOnAnimation != 0) {
                if (active) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), owner.nodeOnAnimation);
                    startAnimation(anim);
                }
                else {
                    clearAnimation();
                }
            }
            
            // Vibrates only on activation, and not when the caller asks for a silent update.
            if (owner.enableVibrate && !silent && active) {
                owner.vibrator.vibrate(owner.vibrateTime);
            }
        }
    }
    
    public boolean isActive()
    {
        return selected;
    }
    
    public int centerX()
    {
        // Midpoint in parent coordinates, rounded down by integer division: left 100 and right 181
        // give 140.
        return (this.getLeft() + this.getRight()) / 2;
    }
    
    public int centerY()
    {
        return (this.getTop() + this.getBottom()) / 2;
    }
    
    public int getIndex()
    {
        return index;
    }
}
