/*
 * Sets the overlay's slide hint to "Down to Lock" when its drawer opens;
 * ServiceDrawerCloseListener restores the other hint on close.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.widget.SlidingDrawer;

class ServiceDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
    final OnTopService service;
    
    ServiceDrawerOpenListener(OnTopService service)
    {
        this.service = service;
    }
    
    public void onDrawerOpened()
    {
        service.slideText.setText("Down to Lock");
    }
}
