package com.google.android.gms.e;

/**
 * Stand-in for the ad library's ad image, which no registry serves under this name.
 */
public class dl
{
}
