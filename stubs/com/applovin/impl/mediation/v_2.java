// Stands in for the release build's outlined helpers that R8 gathered under this name.
package com.applovin.impl.mediation;

import java.util.Map;

/** Outlined helpers: two map puts in one call, and a five-part string join. */
public final class v_2 {
    private v_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void u(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static String q(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
