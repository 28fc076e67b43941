/*
 * One tick of LockActivity's clock: formats the current time and date, writes them into the
 * activity's time and date views, then posts the next tick.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.view.Gravity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimeUpdater implements Runnable
{
    final LockActivity activity;
    
    TimeUpdater(LockActivity activity)
    {
        this.activity = activity;
    }
    
    public void run()
    {
        // A destroyed activity's clock stops here.
        if (activity.isDestroyed())
            return;
        Calendar calendar = Calendar.getInstance();
        // New formatters are built on every tick; hh gives a 12-hour hour without AM/PM, so 14:05
        // reads "02:05".
        activity.timeFormat = new SimpleDateFormat("hh:mm");
        activity.dateFormat = new SimpleDateFormat("EEEE, MMMM dd");
        
        activity.timeString = activity.timeFormat.format(calendar.getTime());
        activity.dateString = activity.dateFormat.format(calendar.getTime());
        
        // Centering is reapplied on each tick and affects only the time view.
        activity.timeView.setGravity(Gravity.CENTER);
        activity.dateView.setText(activity.dateString);
        activity.timeView.setText(activity.timeString);
        
        // This reschedules itself, so the clock keeps ticking until the activity is destroyed.
        activity.scheduleClockUpdate();
    }
}
