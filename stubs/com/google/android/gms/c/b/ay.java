package com.google.android.gms.c.b;

/**
 * Stand-in for the ad library's argument checks, which no registry serves under this name.
 */
public final class ay
{
    /** Returns reference, or throws NullPointerException with message when it is null. */
    public static <T> T a(T reference, Object message)
    {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
