package com.google.android.gms.ads.d.b;

import com.google.android.gms.e.dl;

import java.util.List;

/**
 * Stand-in for the ad library's native template ad, which no registry serves under this name.
 */
public interface i
{
    /** The template id. */
    String k();

    /** The image under key. */
    dl b(String key);

    /** The text under key. */
    String a(String key);

    /** The asset names, images first, then texts. */
    List a();

    /** Records an impression. */
    void b();

    /** Records a click on the named asset. */
    void c(String assetName);

    /** Attaches the controller. */
    void a(h controller);

    /** The ad's kind. */
    String j();
}
