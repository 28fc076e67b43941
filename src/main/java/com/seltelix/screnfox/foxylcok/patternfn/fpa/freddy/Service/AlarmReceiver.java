/*
 * Reacts to each alarm broadcast the service registers it for: it creates an active AlarmTask,
 * attaches a TaskListener and logs the action.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AlarmReceiver extends BroadcastReceiver
{
    final OnTopService service;
    
    AlarmReceiver(OnTopService service)
    {
        this.service = service;
    }
    
    @Override
    public void onReceive(Context ctx, Intent data)
    {
        String action = data.getAction();
        AlarmTask task = new AlarmTask(300, 0);
        // The constructor already added the task to allTasks, so here activate only sets the flag.
        task.activate();
        task.addListener(new AlarmDismissListener(this));
        Log.i("Alarm", "Alarm :" + action);
    }
}
