// Compile-only stand-in for the Facebook SDK's FacebookException under an R8 name (BridgeBase; a its class-init state): the real FacebookException.
package com.facebook;

/** A Facebook SDK failure. */
public class s_2 extends FacebookException {
    public static int a;

    public s_2(String message) {
        super(message);
    }
}
