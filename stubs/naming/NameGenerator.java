// Stands in for the release build's outlined string concatenation helpers (Lottie's cache file names).
package naming;

/** Joins texts. */
public final class NameGenerator {
    private NameGenerator() {
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String joinAll(String a, String b, String c) {
        return a + b + c;
    }
}
