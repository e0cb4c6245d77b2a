package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The app's settings store: the private "cross_stitch" preferences. */
public final class i_2 {
    private i_2() {
    }

    /** A boolean setting, or {@code def} when it was never stored. */
    public static boolean c(Context context, String key, boolean def) {
        // The store is fetched again on every call; nothing is cached here.
        return d(context).getBoolean(key, def);
    }

    /** The settings store itself. */
    public static SharedPreferences d(Context context) {
        // MODE_PRIVATE keeps the file to this app. The same name always gives the same store.
        return context.getSharedPreferences("cross_stitch", Context.MODE_PRIVATE);
    }

    /** A string-set setting as a set of its own, empty when it was never stored. */
    public static Set<String> f(Context context, String key) {
        // The stored set is copied, because a set returned by getStringSet must not be changed in
        // place.
        return new HashSet<>(d(context).getStringSet(key, new HashSet<>()));
    }
}
