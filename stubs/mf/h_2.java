package mf;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Compile-only stand-in for an R8-merged static holder of Kotlin stdlib and okio helpers. */
public final class h_2 {
    private h_2() {}

    /** kotlin.ResultKt.throwOnFailure. */
    public static void J(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }

    public static BufferedSource d(Source source) {
        return Okio.buffer(source);
    }

    /** "0x" and the value in hexadecimal, as okio's zip reader prints signatures. */
    public static String j(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** MapsKt.mapCapacity. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
