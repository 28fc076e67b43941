/*
 * Main settings screen: an on/off toggle for the pattern lock, plus links to the background,
 * pattern, privacy-policy and store screens. The stored "lock" flag decides the state. onCreate
 * and onResume both read it again, set the toggle image, and start or stop MyServiceClass to
 * match. Turning the lock on requires a non-empty stored "pattern".
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PrefSettingActivity extends Activity implements View.OnClickListener {
	private TextView passwordsButton, backgroundButton, moreAppsButton, privacyButton;
	/**
	 * Local copy of the stored "lock" flag, read again from SettingsStore before each use.
	 */
	private Boolean lockEnabled = false;
	private ImageView toggleImage;
	private RelativeLayout enableLayout;
	private LinearLayout adContainer;

	private void setupViews() {
		SettingsStore.init(PrefSettingActivity.this);
		adContainer = (LinearLayout) findViewById(R.id.adView);
		AdManager.showBanner(PrefSettingActivity.this, adContainer);
		enableLayout = (RelativeLayout) findViewById(R.id.relativeEnabled);
		toggleImage = (ImageView) findViewById(R.id.btnEnaOnOff);
		backgroundButton = (TextView) findViewById(R.id.setBackground);
		moreAppsButton = (TextView) findViewById(R.id.moreApp);
		passwordsButton = (TextView) findViewById(R.id.setPasswords);
		privacyButton = (TextView) findViewById(R.id.privacyp);

		toggleImage.setOnClickListener(PrefSettingActivity.this);
		enableLayout.setOnClickListener(PrefSettingActivity.this);
		backgroundButton.setOnClickListener(PrefSettingActivity.this);
		moreAppsButton.setOnClickListener(PrefSettingActivity.this);
		passwordsButton.setOnClickListener(PrefSettingActivity.this);
		privacyButton.setOnClickListener(PrefSettingActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnEnaOnOff:
			// The flag is read fresh, so the toggle flips whatever value is stored, even if the
			// image on screen is stale.
			lockEnabled = SettingsStore.getBoolean("lock");
			Log.d("check 1 ", lockEnabled + "");
			if (!lockEnabled) {
				String pat = SettingsStore.getString("pattern");
				// With no pattern stored (the empty string), enabling is refused with a toast, and
				// both the flag and the service are left unchanged.
				if (!pat.equals("")) {
					SettingsStore.setBoolean("lock", true);
					lockEnabled = SettingsStore.getBoolean("lock");

					toggleImage.setImageResource(R.drawable.check);
					Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
					startService(intent);
					AdManager.showInterstitial();
					break;
				} else {
					Toast.makeText(getApplicationContext(), "Please First set Pattern", 1000).show();
				}

			} else {
				// Disabling needs no pattern check; the flag is cleared before the service is
				// stopped.
				SettingsStore.setBoolean("lock", false);
				lockEnabled = SettingsStore.getBoolean("lock");
				Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
				stopService(intent);
				toggleImage.setImageResource(R.drawable.uncheck);
				AdManager.showInterstitial();
				break;
			}
			break;
		case R.id.setBackground:
			startActivity(new Intent(PrefSettingActivity.this, BackgroundSetting.class));
			break;
		case R.id.setPasswords:
			startActivity(new Intent(PrefSettingActivity.this, PasswordSetting.class));
			break;
		case R.id.privacyp:
			startActivity(new Intent(this, RedixPolicyActivity.class));
			break;
		case R.id.moreApp:
			try {
				// The market: URI needs an installed store app. Without one, startActivity throws
				// ActivityNotFoundException, and a toast is shown instead.
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("market://search?q=pub:\"Example Publisher\"")));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_main);
		AdManager.init(PrefSettingActivity.this);
		setupViews();
		// Must run after setupViews, because toggleImage is looked up there.
		lockEnabled = SettingsStore.getBoolean("lock");
		if (!lockEnabled) {
			toggleImage.setImageResource(R.drawable.uncheck);
			Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
			stopService(intent);
		} else {
			toggleImage.setImageResource(R.drawable.check);
			Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
			startService(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the sync from onCreate, so a change made on another screen, such as setting a
		// pattern, shows in the toggle when returning here.
		lockEnabled = SettingsStore.getBoolean("lock");
		if (!lockEnabled) {
			toggleImage.setImageResource(R.drawable.uncheck);
			Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
			stopService(intent);
		} else {
			toggleImage.setImageResource(R.drawable.check);
			Intent intent = new Intent(PrefSettingActivity.this, MyServiceClass.class);
			startService(intent);
		}
	}
}
