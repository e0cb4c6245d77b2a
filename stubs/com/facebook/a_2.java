// Compile-only stand-in for the Facebook SDK's AccessToken under an R8 name (BridgeBase's share-staging copy).
package com.facebook;

/** An access token. */
public final class a_2 {
}
