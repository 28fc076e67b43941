package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.view.Gravity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Clock tick for the lock activity: formats time and date, shows them, then queues the next tick.
 */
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
        // The "hh" pattern is a 12-hour clock, so 13:05 shows as "01:05".
        activity.dateFormat = new SimpleDateFormat("hh:mm");
        activity.timeFormat = new SimpleDateFormat("EEEE, MMMM dd");
        
        activity.timePattern = activity.dateFormat.format(calendar.getTime());
        activity.datePattern = activity.timeFormat.format(calendar.getTime());
        
        // For "01:05", minute becomes 23 and second becomes 55; neither value is used below.
        String[] timeParts = activity.timePattern.split(":");
        int minute = 24 - Integer.parseInt(timeParts[0]);
        int second = 60 - Integer.parseInt(timeParts[1]);
        
        activity.timeView.setGravity(Gravity.CENTER);
        activity.dateView.setText(activity.datePattern);
        activity.timeView.setText(activity.timePattern);
        
        // This reschedules itself, so the clock keeps ticking until the activity is destroyed.
        activity.scheduleDelayedTask();
    }
}
