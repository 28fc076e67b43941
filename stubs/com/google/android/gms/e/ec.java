package com.google.android.gms.e;

/**
 * Stand-in for the base class of the ad library's native ads, which no registry serves under this
 * name.
 */
public abstract class ec
{
}
