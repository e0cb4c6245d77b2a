// Compile-only stand-in for the Facebook SDK's Utility under an R8 name (library cases only): forwards to the real Utility.
package com.facebook.internal;

import org.json.JSONArray;

import java.util.List;

/** L runs on the SDK executor, g converts a JSON array, A tells whether data processing is restricted. */
public final class y0_2 {
    public static void L(Runnable runnable) {
        Utility.runOnNonUiThread(runnable);
    }

    public static List<String> g(JSONArray array) {
        return Utility.convertJSONArrayToList(array);
    }

    public static boolean A() {
        return Utility.isDataProcessingRestricted();
    }
}
