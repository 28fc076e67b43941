/*
 * Holds the AlarmReceiver it is attached to; TaskListener declares no methods to implement.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

class AlarmDismissListener implements TaskListener
{
    final AlarmReceiver receiver;
    
    AlarmDismissListener(AlarmReceiver receiver)
    {
        this.receiver = receiver;
    }
}
