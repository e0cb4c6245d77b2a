// Compile-only stand-in for the Facebook SDK's HttpMethod under an R8 name (BridgeBase).
package com.facebook;

/** HTTP methods. */
public enum o0_2 {
    GET, POST, DELETE
}
