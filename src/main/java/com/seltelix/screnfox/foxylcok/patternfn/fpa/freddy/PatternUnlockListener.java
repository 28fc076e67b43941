package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

/**
 * Ends the lock activity when the drawn pattern equals the stored one.
 */
class PatternUnlockListener implements PatternCallback
{
    final LockActivity activity;
    
    PatternUnlockListener(LockActivity activity)
    {
        this.activity = activity;
    }
    
    public void onPattern(String pattern)
    {
        // Never null: SettingsStore writes and returns "" for a key that was never saved.
        String result = SettingsStore.getString("pattern");
        
        // With no saved pattern this compares against "", so only an empty drawn pattern would
        // unlock.
        if (result.equals(pattern)) {
            activity.finish();
        }
    }
}
