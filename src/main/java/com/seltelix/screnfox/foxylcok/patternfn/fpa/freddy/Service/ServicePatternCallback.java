/*
 * Compares each drawn pattern with the one saved under "pattern". On a match, dismissLock tears
 * down the overlay and stops the service; a mismatch leaves the lock showing.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.PatternCallback;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.SettingsStore;

class ServicePatternCallback implements PatternCallback
{
    final OnTopService service;
    
    ServicePatternCallback(OnTopService service)
    {
        this.service = service;
    }
    
    public void onPattern(String pattern)
    {
        String result = SettingsStore.getString("pattern");
        
        if (result.equals(pattern))
            service.dismissLock();
    }
}
