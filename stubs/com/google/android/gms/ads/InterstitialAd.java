package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad library's full-screen ad (ads are not fetched here): loadAd makes it loaded
 * at once, and show logs that it was shown, then closes it through the listener's
 * onAdClosed().
 */
public class InterstitialAd
{
    private AdListener listener;
    private boolean    loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown");
        if (listener != null) {
            // onAdClosed runs inside show(); the library waits for the user.
            listener.onAdClosed();
        }
    }
}
