package com.google.android.gms.ads.d.b;

/**
 * Stand-in for the ad library's native ad controller, which no registry serves under this name.
 */
public interface h
{
    /** Records an impression. */
    void a();

    /** Records a click on the named asset. */
    void a(String assetName, Object view, Object clickData, Object container);
}
