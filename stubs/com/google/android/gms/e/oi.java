package com.google.android.gms.e;

/**
 * Stand-in for the ad library's marker annotation, which no registry serves under this name.
 */
public @interface oi
{
}
