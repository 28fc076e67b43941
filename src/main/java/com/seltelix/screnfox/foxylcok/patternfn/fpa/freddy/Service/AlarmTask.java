/*
 * A plain record of a delay, a repeat count, state flags and attached listeners; the receivers
 * create one per alarm or incoming call.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance adds itself to the static allTasks, which OnTopService.shutdown clears.
 */
public class AlarmTask
{
    public static List allTasks = new ArrayList();
    
    List    listeners = new ArrayList();
    List    actions   = new ArrayList();
    public boolean active = true;
    public boolean done, cancelled;
    
    public int delay, repeat;
    
    public AlarmTask(int delay, int repeat)
    {
        this.delay = delay;
        this.repeat = repeat;
        allTasks.add(this);
        done = false;
        cancelled = false;
    }
    
    public void activate()
    {
        active = true;
        // indexOf compares with equals, which this class leaves as identity, so a task is listed
        // at most once; this re-adds it after shutdown has cleared the list.
        if (allTasks.indexOf(this) == -1)
            allTasks.add(this);
    }
    
    public void addListener(TaskListener listener)
    {
        listeners.add(listener);
    }
}
