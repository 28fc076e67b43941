/*
 * Holds the CallStateListener it is attached to; TaskListener declares no methods.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

class CallDismissListener implements TaskListener
{
    final CallStateListener listener;
    
    CallDismissListener(CallStateListener listener)
    {
        this.listener = listener;
    }
}
