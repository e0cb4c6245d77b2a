// Compile-only stand-in for the Facebook SDK's AppEventsLogger under an R8 name (a library case of app.anim2.TaggedDelegate): forwards to the real one.
package com.facebook.appevents;

import android.content.Context;

/** b the companion: o the anonymous device id. */
public final class k_2 {
    public static final Companion b = new Companion();

    /** o. */
    public static final class Companion {
        public String o(Context context) {
            return AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context);
        }
    }
}
