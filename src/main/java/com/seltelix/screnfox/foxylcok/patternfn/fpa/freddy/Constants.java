/*
 * Declares a final class with no fields or methods.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

public final class Constants
{
}
