/*
 * One tick of the overlay clock: writes the current time and date into OnTopService's text views
 * on the handler's thread.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.view.Gravity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ClockUpdater implements Runnable
{
    final OnTopService service;
    
    ClockUpdater(OnTopService service)
    {
        this.service = service;
    }
    
    public void run()
    {
        
        Calendar calendar = Calendar.getInstance();
        // hh is a 12-hour field with no AM/PM marker, so 14:05 shows as "02:05"; the date line
        // gives the full weekday, the full month name and a two-digit day.
        service.timeFormat = new SimpleDateFormat("hh:mm");
        service.dateFormat = new SimpleDateFormat("EEEE, MMMM dd");
        
        service.timeString = service.timeFormat.format(calendar.getTime());
        service.dateString = service.dateFormat.format(calendar.getTime());
        
        service.timeText.setGravity(Gravity.CENTER);
        service.dateText.setText(service.dateString);
        service.timeText.setText(service.timeString);
        
        // Each tick schedules the next one, until shutdown removes the pending tick.
        service.scheduleClockUpdate();
        
    }
}
