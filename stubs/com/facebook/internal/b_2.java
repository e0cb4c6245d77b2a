// Compile-only stand-in for the Facebook SDK's AttributionIdentifiers under an R8 name (a library case of app.anim2.TaggedDelegate).
package com.facebook.internal;

/** Attribution identifiers. */
public final class b_2 {
}
