/*
 * Sets LockActivity's slide hint to "Down to Lock" when its sliding drawer opens;
 * LockDrawerCloseListener restores the other hint on close.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.widget.SlidingDrawer;

class LockDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
    final LockActivity activity;
    
    LockDrawerOpenListener(LockActivity activity)
    {
        this.activity = activity;
    }
    
    public void onDrawerOpened()
    {
        activity.slideHintView.setText("Down to Lock");
    }
}
