// Compile-only stand-in for Kotlin's until range (lorrarel).
package utils;

import java.util.Collections;

/** range the ints from..to-1. */
public final class AppUtils {
    /**
     * Always empty in this stub, unlike Kotlin's until, which yields from to to-1.
     */
    public static Iterable<Integer> range(int from, int to) {
        return Collections.emptyList();
    }
}
