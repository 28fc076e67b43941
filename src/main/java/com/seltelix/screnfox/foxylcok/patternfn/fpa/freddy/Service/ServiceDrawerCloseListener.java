/*
 * Sets the overlay's slide hint to "Up to Unlock" when its drawer closes;
 * ServiceDrawerOpenListener sets the other hint.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.widget.SlidingDrawer;

class ServiceDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
    final OnTopService service;
    
    ServiceDrawerCloseListener(OnTopService service)
    {
        this.service = service;
    }
    
    public void onDrawerClosed()
    {
        service.slideText.setText("Up to Unlock");
    }
}
