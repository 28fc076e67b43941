/*
 * Sets LockActivity's slide hint to "Up to Unlock" when its sliding drawer closes;
 * LockDrawerOpenListener sets the opposite hint.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.widget.SlidingDrawer;

class LockDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
    final LockActivity activity;
    
    LockDrawerCloseListener(LockActivity activity)
    {
        this.activity = activity;
    }
    
    public void onDrawerClosed()
    {
        activity.slideHintView.setText("Up to Unlock");
    }
}
