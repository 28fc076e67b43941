/*
 * Receives a finished pattern as a string; implemented by the setup and unlock handlers.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

public interface PatternCallback
{
    public void onPattern(String pattern);
}
