/*
 * Fetches a fresh interstitial each time the shown one is closed.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener
{
    @Override
    public void onAdClosed()
    {
        AdManager.loadInterstitial();
    }
}
