/*
 * Reacts to screen-off and boot-completed broadcasts by launching OnTopService, but only when the
 * stored "lock" flag is true. Screen-on is matched and does nothing.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service.OnTopService;

public class MyLockScreenReciever extends BroadcastReceiver {
	public static boolean enabled = true;
	private boolean lockEnabled;

	@Override
	public void onReceive(Context context, Intent intent) {
		SettingsStore.init(context);
		// The flag is read again on every broadcast, so a change made in PrefSettingActivity takes
		// effect at the next screen-off or boot.
		lockEnabled = SettingsStore.getBoolean("lock");
		if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
			if (lockEnabled) {
				OnTopService.launch(context, true);
			}
		} else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
		} else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			if (lockEnabled) {
				OnTopService.launch(context, true);
			}
		}
	}
}
