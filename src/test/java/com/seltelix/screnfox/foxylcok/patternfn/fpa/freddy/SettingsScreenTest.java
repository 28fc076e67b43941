/*
 * Robolectric tests for the settings screens: the launcher activity's lock toggle and menu, the
 * policy web page, banner and interstitial ads on every screen, and the SettingsStore preference
 * wrapper. Each test starts from a fresh application whose store is initialised in setUp. No
 * pattern is stored and the lock flag reads false unless a test sets them. The helpers count
 * interstitial showings by log tag, read an ImageView's drawable resource, launch through the
 * package's launcher intent, and check which way the lock service was last switched.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest
{
    private Application app;
    
    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        SettingsStore.init(app);
    }
    
    static int interstitialsShown()
    {
        // Each showing is expected to leave one log line under this tag, so the count equals the
        // number shown.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
    
    static int drawableOf(ImageView view)
    {
        // The resource id the shown drawable was loaded from, used to tell check from uncheck.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
    
    private PrefSettingActivity launch()
    {
        // Launches the way the system would, with the launcher intent from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(PrefSettingActivity.class, launch).setup().get();
    }
    
    private Intent nextService(boolean started)
    {
        // true reads the next started service and false the next stopped one; either way it must
        // be MyServiceClass.
        Intent intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        assertEquals(MyServiceClass.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
    
    @Test
    public void launcherShowsBannerAndStoredLockFlagAndSyncsService()
    {
        PrefSettingActivity activity = launch();
        LinearLayout ads = activity.findViewById(R.id.adView);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(R.drawable.uncheck, drawableOf(activity.findViewById(R.id.btnEnaOnOff)));
        // With the lock off, the screen stops the service when it starts.
        nextService(false);
        
        SettingsStore.setBoolean("lock", true);
        activity = launch();
        assertEquals(R.drawable.check, drawableOf(activity.findViewById(R.id.btnEnaOnOff)));
        // A stored lock flag of true shows check and starts the service.
        nextService(true);
    }
    
    @Test
    public void toggleNeedsPatternThenSwitchesLockAndService()
    {
        PrefSettingActivity activity = launch();
        ImageView toggle = activity.findViewById(R.id.btnEnaOnOff);
        shadowOf(app).clearStartedServices();
        
        // No pattern is stored yet, so the toggle only shows a toast and starts nothing.
        toggle.performClick();
        assertEquals("Please First set Pattern", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingsStore.getBoolean("lock"));
        assertNull(shadowOf(app).getNextStartedService());
        
        SettingsStore.setString("pattern", "0124");
        toggle.performClick();
        assertTrue(SettingsStore.getBoolean("lock"));
        assertEquals(R.drawable.check, drawableOf(toggle));
        nextService(true);
        // Turning the lock on shows one interstitial.
        assertEquals(1, interstitialsShown());
        
        toggle.performClick();
        assertFalse(SettingsStore.getBoolean("lock"));
        assertEquals(R.drawable.uncheck, drawableOf(toggle));
        nextService(false);
    }
    
    @Test
    public void menuOpensScreensAndMarket()
    {
        PrefSettingActivity activity = launch();
        // Parallel arrays: items[i] must open screens[i].
        int[] items = { R.id.setBackground, R.id.setPasswords, R.id.privacyp };
        Class<?>[] screens = { BackgroundSetting.class, PasswordSetting.class, RedixPolicyActivity.class };
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        
        activity.findViewById(R.id.moreApp).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://search?q=pub:"));
        
        // Makes startActivity throw when no activity resolves the intent, as when no market app is
        // installed, so the toast path runs.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.moreApp).performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }
    
    @Test
    public void policyPageLoadsInWebViewWithOneLoadingDialog()
    {
        RedixPolicyActivity activity = Robolectric.setupActivity(RedixPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("http://app-info.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        
        PolicyWebViewClient client = (PolicyWebViewClient) shadowOf(webView).getWebViewClient();
        // Two resource loads must share one loading dialog.
        client.onLoadResource(webView, "http://app-info.example/a.css");
        client.onLoadResource(webView, "http://app-info.example/b.js");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Page finished dismisses the dialog.
        client.onPageFinished(webView, "http://app-info.example");
        assertFalse(loading.isShowing());
        
        // Links stay in the same WebView: the override returns true and loads the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://app-info.example/terms"));
        assertEquals("http://app-info.example/terms", shadowOf(webView).getLastLoadedUrl());
    }
    
    @Test
    public void everyScreenAppendsBannerAndInterstitialReloadsAfterClosing()
    {
        SettingsStore.setString("pattern", "0124");
        Class<?>[] screens = { PrefSettingActivity.class, BackgroundSetting.class, PasswordSetting.class,
                LockActivity.class };
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            LinearLayout ads = activity.findViewById(R.id.adView);
            assertEquals(screen.getName(), 1, ads.getChildCount());
        }
        
        // An interstitial is loaded once the screens have been set up.
        assertTrue(AdManager.interstitialAd.isLoaded());
        AdManager.showInterstitial();
        assertEquals(1, interstitialsShown());
        // After one is shown, a new one is loaded at once.
        assertTrue(AdManager.interstitialAd.isLoaded());
        
        // A fresh InterstitialAd has loaded nothing, so showing it does nothing and the count
        // stays the same.
        AdManager.interstitialAd = new InterstitialAd(app);
        AdManager.showInterstitial();
        assertEquals(1, interstitialsShown());
    }
    
    @Test
    public void storeKeepsValuesAndWritesDefaultsForMissingKeys()
    {
        SettingsStore.setInt("bg_value", 4);
        SettingsStore.setString("pattern", "0124");
        SettingsStore.setBoolean("lock", true);
        // Re-init must keep the values already written.
        SettingsStore.init(app);
        assertEquals(4, SettingsStore.getInt("bg_value"));
        assertEquals("0124", SettingsStore.getString("pattern"));
        assertTrue(SettingsStore.getBoolean("lock"));
        
        // Missing keys read as false, 0 and an empty string, and these reads write the defaults
        // into the LOCKSCREEN file.
        assertFalse(SettingsStore.getBoolean("b"));
        assertEquals(0, SettingsStore.getInt("i"));
        assertEquals("", SettingsStore.getString("s"));
        for (String key : new String[] { "b", "i", "s" }) {
            assertTrue(key, app.getSharedPreferences("LOCKSCREEN", 0).contains(key));
        }
    }
}
