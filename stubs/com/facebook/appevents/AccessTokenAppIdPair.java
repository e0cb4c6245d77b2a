// Compile-only stand-in for the Facebook SDK's AccessTokenAppIdPair (facebook-core is not on the class path here) (a library case of app.anim2.TaggedDelegate).
package com.facebook.appevents;

/** A token and app id pair. */
public final class AccessTokenAppIdPair {
}
