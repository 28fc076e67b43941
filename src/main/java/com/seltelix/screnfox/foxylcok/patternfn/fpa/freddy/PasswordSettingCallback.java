/*
 * Runs the two-step pattern setup for PasswordSetting, with attemptCount tracking the step: 0
 * expects a first draw, 1 expects a confirmation. A confirmed pattern is saved under the "pattern"
 * key, which both unlock callbacks read.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.view.View;
import android.widget.Toast;

class PasswordSettingCallback implements PatternCallback
{
    final PasswordSetting setting;
    
    PasswordSettingCallback(PasswordSetting setting)
    {
        this.setting = setting;
    }
    
    public void onPattern(String pattern)
    {
        if (setting.attemptCount == 0) {
            // A three-character pattern is rejected and attemptCount stays 0; four or more
            // characters are accepted.
            if (pattern.length() < 4) {
                Toast.makeText(setting, "Not valid. Try again..", Toast.LENGTH_SHORT).show();
            }
            else {
                setting.savedPattern = pattern;
                setting.patternTitleView.setText("Draw pattern again to confirm");
                setting.retryButton.setVisibility(View.VISIBLE);
                setting.attemptCount = 1;
            }
        }
        else {
            if (setting.savedPattern.equals(pattern)) {
                SettingsStore.setString("pattern", pattern);
                AdManager.showInterstitial();
                
                setting.finish();
            }
            else {
                // A mismatch keeps attemptCount at 1, so the user can try the confirmation again
                // or press retry to start over.
                Toast.makeText(setting, "Pattern not matched. Try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
