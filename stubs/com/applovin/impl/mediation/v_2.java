// Stands in for the release build's outlined helpers that R8 gathered under this name.
package com.applovin.impl.mediation;

import java.util.Map;

/** Outlined helpers: two map puts in one call, a five-part string join, a pixel index, a centring offset and a hash step. */
public final class v_2 {
    private v_2() {
    }

    /** The null check R8 left before an unreachable throw. */
    public static void w(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void u(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static String q(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Index of the pixel (x, y) in the bitmap's row-major pixel array. */
    public static int g(android.graphics.Bitmap bitmap, int y, int x) {
        return y * bitmap.getWidth() + x;
    }

    /** Offset that centres a size scaled by density inside a span: (span - size * density) / divisor. */
    public static float z(int size, float density, float span, float divisor) {
        return (span - size * density) / divisor;
    }

    /** One hashCode step: (acc + s.hashCode()) * multiplier. */
    public static int h(String s, int acc, int multiplier) {
        return (acc + s.hashCode()) * multiplier;
    }
}
