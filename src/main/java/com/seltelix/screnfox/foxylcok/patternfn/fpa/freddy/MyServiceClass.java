package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps MyLockScreenReciever registered for screen-off and screen-on while the lock is on; those
 * broadcasts reach only receivers registered in code.
 */
public class MyServiceClass extends Service
{
    /**
     * The same instance must be passed to unregisterReceiver as was registered.
     */
    private MyLockScreenReciever receiver = new MyLockScreenReciever();
    
    @Override
    public IBinder onBind(Intent intent)
    {
        // Only started, never bound.
        return null;
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiver, filter);
    }
    
    @Override
    public void onDestroy()
    {
        // Once this runs, screen-off no longer starts the overlay, as the service test checks.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
