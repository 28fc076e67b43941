package com.google.android.gms.e;

import android.util.Log;

/**
 * Stand-in for the ad library's logger, which no registry serves under this name.
 */
public final class qd
{
    /** Logs message as a warning. */
    public static void b(String message)
    {
        Log.w("Ads", message);
    }
}
