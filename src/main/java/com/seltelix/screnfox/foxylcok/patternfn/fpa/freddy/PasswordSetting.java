/*
 * Hosts the screen where the user draws a new unlock pattern. setupViews connects the pattern view
 * to PasswordSettingCallback and the retry button to PasswordResetListener, and passes this
 * activity to both. attemptCount starts at 0 and savedPattern at null. Both are package-visible,
 * so other classes in this package can reach them.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasswordSetting extends Activity {
	private LockView lockView;
	private LinearLayout adContainer;
	int attemptCount = 0;
	String savedPattern = null;
	TextView patternTitleView;
	Button retryButton;

	private void setupViews() {
		SettingsStore.init(PasswordSetting.this);
		adContainer = (LinearLayout) findViewById(R.id.adView);
		AdManager.showBanner(PasswordSetting.this, adContainer);
		patternTitleView = (TextView) findViewById(R.id.txtPatternTitle);
		retryButton = (Button) findViewById(R.id.btnRetry);
		lockView = (LockView) findViewById(R.id.lock_9_view);
		// Both helpers get this activity, so they can act on its views and fields.
		lockView.setCallBack(new PasswordSettingCallback(PasswordSetting.this));
		retryButton.setOnClickListener(new PasswordResetListener(PasswordSetting.this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_password);
		AdManager.init(PasswordSetting.this);
		setupViews();
	}
}
