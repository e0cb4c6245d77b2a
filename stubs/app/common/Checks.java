// Stands in for the release build's R8 copy of kotlin.jvm.internal.Intrinsics' checks; hands on to the real ones.
package app.common;

import kotlin.jvm.internal.Intrinsics;

/** Null checks the compiled Kotlin code makes. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
