package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's banner sizes (ads are not fetched here); g is the banner size.
 */
public class AdSize
{
    public static final AdSize g = new AdSize();
}
