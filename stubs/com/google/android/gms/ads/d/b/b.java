package com.google.android.gms.ads.d.b;

/**
 * Stand-in for the ad library's native ad listener, which no registry serves under this name.
 */
public interface b
{
}
