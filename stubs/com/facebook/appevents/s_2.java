// Compile-only stand-in for the Facebook SDK's PersistedEvents under an R8 name (a library case of app.anim2.TaggedDelegate).
package com.facebook.appevents;

import java.util.HashMap;

/** a the events by key. */
public final class s_2 {
    public final HashMap<Object, Object> a = new HashMap<>();
}
