// Compile-only stand-in for an R8-merged static holder of Kotlin stdlib and okio helpers.
package mf;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Each member hands on to the stdlib or okio call it stands for. */
public final class h_2 {
    private h_2() {}

    public static BufferedSource d(Source source) {
        return Okio.buffer(source);
    }

    /** "0x" and the value in hexadecimal, as okio's zip reader prints signatures. */
    public static String j(int value) {
        // Negatives print unsigned here; okio's toString(16) gives a minus sign.
        return "0x" + Integer.toHexString(value);
    }

    /** okio's readEntry (one central directory entry); compile-only, reached by ScreenAction's library case. */
    public static zh.f_2 t(BufferedSource source) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    /** okio's buildIndex (the entries by path); compile-only, as t. */
    public static java.util.Map<okio.Path, zh.f_2> e(java.util.List<zh.f_2> entries) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
