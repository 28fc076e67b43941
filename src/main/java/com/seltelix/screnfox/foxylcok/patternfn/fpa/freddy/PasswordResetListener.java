/*
 * Restarts pattern setup on click: clearing the first pattern and zeroing attemptCount send
 * PasswordSettingCallback back to its first-draw step, and the retry button hides again.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.view.View;

class PasswordResetListener implements View.OnClickListener
{
    final PasswordSetting setting;
    
    PasswordResetListener(PasswordSetting setting)
    {
        this.setting = setting;
    }
    
    public void onClick(View v)
    {
        setting.savedPattern = null;
        setting.attemptCount = 0;
        setting.patternTitleView.setText("Draw an unlock pattern");
        setting.retryButton.setVisibility(View.GONE);
    }
}
