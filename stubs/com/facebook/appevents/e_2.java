// Compile-only stand-in for the Facebook SDK's AppEvent under an R8 name (library code).
package com.facebook.appevents;

/** d the event name. */
public final class e_2 {
    public String d;
}
