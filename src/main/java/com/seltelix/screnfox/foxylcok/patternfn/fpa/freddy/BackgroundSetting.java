/*
 * Lets the user pick one of ten lock screen backgrounds. Each of the ten image views sends its
 * click to onClick. onClick stores the chosen index, 0 to 9, under "bg_value", requests an
 * interstitial ad and closes the screen. onCreate sets the layout and calls AdManager.init before
 * setupViews looks up the views and requests the banner.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BackgroundSetting extends Activity implements View.OnClickListener {
	private ImageView backgroundView1;
	private ImageView backgroundView2;
	private ImageView backgroundView3;
	private ImageView backgroundView4;
	private ImageView backgroundView5;
	private ImageView backgroundView6;
	private ImageView backgroundView7;
	private ImageView backgroundView8;
	private ImageView backgroundView9;
	private ImageView backgroundView10;
	private LinearLayout adContainer;

	/**
	 * SettingsStore is initialized with this activity here, before any setInt call in onClick uses
	 * it.
	 */
	private void setupViews() {
		SettingsStore.init(BackgroundSetting.this);
		adContainer = (LinearLayout) findViewById(R.id.adView);
		AdManager.showBanner(BackgroundSetting.this, adContainer);
		backgroundView1 = (ImageView) findViewById(R.id.backs1);
		backgroundView2 = (ImageView) findViewById(R.id.backs2);
		backgroundView3 = (ImageView) findViewById(R.id.backs3);
		backgroundView4 = (ImageView) findViewById(R.id.backs4);
		backgroundView5 = (ImageView) findViewById(R.id.backs5);
		backgroundView6 = (ImageView) findViewById(R.id.backs6);
		backgroundView7 = (ImageView) findViewById(R.id.backs7);
		backgroundView8 = (ImageView) findViewById(R.id.backs8);
		backgroundView9 = (ImageView) findViewById(R.id.backs9);
		backgroundView10 = (ImageView) findViewById(R.id.backs10);
		backgroundView1.setOnClickListener(BackgroundSetting.this);
		backgroundView2.setOnClickListener(BackgroundSetting.this);
		backgroundView3.setOnClickListener(BackgroundSetting.this);
		backgroundView4.setOnClickListener(BackgroundSetting.this);
		backgroundView5.setOnClickListener(BackgroundSetting.this);
		backgroundView6.setOnClickListener(BackgroundSetting.this);
		backgroundView7.setOnClickListener(BackgroundSetting.this);
		backgroundView8.setOnClickListener(BackgroundSetting.this);
		backgroundView9.setOnClickListener(BackgroundSetting.this);
		backgroundView10.setOnClickListener(BackgroundSetting.this);
	}

	@Override
	public void onClick(View v) {
		// The stored index is the view's number minus one, so backs1 gives 0 and backs10 gives 9.
		// LockActivity uses this value directly as a position in its ten-image array, so the two
		// orders must stay aligned.
		switch (v.getId()) {

		case R.id.backs1:
			SettingsStore.setInt("bg_value", 0);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs2:
			SettingsStore.setInt("bg_value", 1);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs3:
			SettingsStore.setInt("bg_value", 2);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs4:
			SettingsStore.setInt("bg_value", 3);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs5:
			SettingsStore.setInt("bg_value", 4);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs6:
			SettingsStore.setInt("bg_value", 5);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs7:
			SettingsStore.setInt("bg_value", 6);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs8:
			SettingsStore.setInt("bg_value", 7);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs9:
			SettingsStore.setInt("bg_value", 8);
			AdManager.showInterstitial();
			finish();
			break;
		case R.id.backs10:
			SettingsStore.setInt("bg_value", 9);
			AdManager.showInterstitial();
			finish();
			break;
		// Clicks from any other view change nothing and leave the screen open.
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_background);
		// init runs before setupViews, which makes the banner request.
		AdManager.init(BackgroundSetting.this);
		setupViews();
	}
}
