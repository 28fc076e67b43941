/*
 * Shows the pattern lock screen as a full-screen keyguard-type window. It displays the chosen
 * background, a clock, a sliding drawer and a pattern view whose callback handles the input. Back
 * presses are consumed. Home key events return false without going through the normal dispatch.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class LockActivity extends Activity {
	RelativeLayout backgroundLayout;
	private SlidingDrawer slidingDrawer;
	private LinearLayout adContainer;
	/**
	 * Indexed by the stored "bg_value". The ten entries match the indexes 0 to 9 that
	 * BackgroundSetting writes, in the same order.
	 */
	private int[] backgroundImages = new int[] { R.drawable.img1, R.drawable.img2, R.drawable.img3,
			R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8,
			R.drawable.img9, R.drawable.img10, };
	TextView slideHintView;
	private LockView lockView;
	SimpleDateFormat timeFormat, dateFormat;
	TextView dateView, timeView;
	String timeString, dateString;

	private void setupViews() {
		SettingsStore.init(LockActivity.this);
		dateView = (TextView) findViewById(R.id.current_date);
		timeView = (TextView) findViewById(R.id.current_time);
		// The first clock refresh is posted before the remaining views are looked up.
		scheduleClockUpdate();
		lockView = (LockView) findViewById(R.id.lock_9_view);
		slideHintView = (TextView) findViewById(R.id.txtSlide);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.SlidingDrawer);
		slidingDrawer.setOnDrawerOpenListener(new LockDrawerOpenListener(LockActivity.this));
		slidingDrawer.setOnDrawerCloseListener(new LockDrawerCloseListener(LockActivity.this));

		backgroundLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		// Reads the background index only after SettingsStore.init has run at the top of this
		// method.
		backgroundLayout.setBackgroundResource(backgroundImages[SettingsStore.getInt("bg_value")]);
		lockView.setCallBack(new PatternUnlockListener(LockActivity.this));
	}

	public void scheduleClockUpdate() {
		// Each call posts a single TimeUpdater run on a new Handler, 999 ms later.
		new Handler().postDelayed(new TimeUpdater(this), 999);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	// the back key does nothing while the lock screen is shown
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window type and the show-when-locked and dismiss-keyguard flags are set before the
		// content view is created.
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// requestWindowFeature must be called before setContentView; Android throws if it comes
		// later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().getDecorView().setSystemUiVisibility(

		View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |

		View.SYSTEM_UI_FLAG_IMMERSIVE);
		
		
		setContentView(R.layout.activity_main);
		adContainer = (LinearLayout) findViewById(R.id.adView);
		AdManager.showBanner(LockActivity.this, adContainer);
		setupViews();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down events skip the base handling. Together with the empty onBackPressed, this
		// keeps back from leaving the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
