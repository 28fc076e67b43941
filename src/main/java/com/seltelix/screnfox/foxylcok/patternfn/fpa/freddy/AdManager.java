/*
 * Holds one static interstitial ad and builds banner ads on demand. init must run before
 * loadInterstitial or showInterstitial, because it creates the interstitial, attaches
 * AdCloseListener and starts the first load. After that, each close triggers the next load, so
 * showInterstitial usually finds an ad ready.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager
{
    public static InterstitialAd interstitialAd;
    
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String bannerAdUnitId      = "YOUR_BANNER_AD_UNIT_ID";
    
    protected static void loadInterstitial()
    {
        AdRequest adReq = new AdRequest.Builder().build();
        interstitialAd.loadAd(adReq);
    }
    
    /**
     * Each call builds and adds a new AdView, so calling it twice puts two banners in the layout.
     */
    public static void showBanner(Activity activity, LinearLayout adLayout)
    {
        AdView bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(bannerAdUnitId);
        bannerAd.setAdSize(AdSize.g);
        
        AdRequest adReq = new AdRequest.Builder().build();
        bannerAd.loadAd(adReq);
        
        adLayout.addView(bannerAd);
    }
    
    public static void init(Context context)
    {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.setAdListener(new AdCloseListener());
        loadInterstitial();
    }
    
    /**
     * Does nothing when no ad has finished loading; the request is not queued.
     */
    public static void showInterstitial()
    {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    
}
