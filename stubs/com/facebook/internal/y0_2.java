// Compile-only stand-in for the Facebook SDK's Utility under an R8 name (library cases only).
package com.facebook.internal;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** L runs on the SDK executor, g converts a JSON array, A tells whether data processing is restricted. */
public final class y0_2 {
    public static void L(Runnable runnable) {
        runnable.run();
    }

    public static List<String> g(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    public static boolean A() {
        return false;
    }
}
