// Compile-only stand-in for an R8-renamed AppLovin SDK settings updater (library case).
package com.applovin.impl.sdk.d;

/** Holds the value-updater type. */
public class e_2 {
    /** Gives the updated form of a stored value. */
    public interface a_2 {
        Object getUpdatedValue(Object value);
    }
}
