/*
 * Watches call state for OnTopService, which registers it in showOverlay and unregisters it in
 * shutdown.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener
{
    final OnTopService service;
    
    CallStateListener(OnTopService service)
    {
        this.service = service;
    }
    
    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        super.onCallStateChanged(state, incomingNumber);
        
        switch (state) {
            // Only ringing creates a task, built with delay 300 and repeat 0 like the alarm one;
            // idle and off-hook changes have no effect.
            case TelephonyManager.CALL_STATE_RINGING:
                AlarmTask task = new AlarmTask(300, 0);
                task.activate();
                task.addListener(new CallDismissListener(this));
                Log.i("Incoming call", "Incoming call");
                break;
        }
    }
}
