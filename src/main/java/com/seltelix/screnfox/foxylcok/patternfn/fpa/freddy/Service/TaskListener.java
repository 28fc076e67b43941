/*
 * Marker interface with no methods, implemented by the alarm and call listeners.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

public interface TaskListener
{
}
