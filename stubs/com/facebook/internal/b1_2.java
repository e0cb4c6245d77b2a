// Compile-only stand-in for the Facebook SDK's GraphRequest.Callback under an R8 name (BridgeBase).
package com.facebook.internal;

/** A request callback. */
public interface b1_2 {
}
