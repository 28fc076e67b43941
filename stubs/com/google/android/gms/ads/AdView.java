package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad library's banner (ads are not fetched here): a plain "Ad" strip that
 * fetches nothing.
 */
public class AdView extends TextView
{
    public AdView(Context context)
    {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdSize(AdSize adSize)
    {
    }

    /**
     * Never throws, even with no size or unit id set.
     */
    public void loadAd(AdRequest request)
    {
    }
}
