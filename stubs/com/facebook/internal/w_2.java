// Compile-only stand-in for the Facebook SDK's FetchedAppSettings under an R8 name (library code).
package com.facebook.internal;

/** o the restrictive data settings. */
public final class w_2 {
    public String o;
}
