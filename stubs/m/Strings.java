// Compile-only stand-in for R8 outlines of Kotlin's String.format and string-template building.
package m;

import java.util.Arrays;

/** The callers' string outlines. */
public final class Strings {
    private Strings() {}

    /** String.format(format, *args.copyOf(count)) with the Kotlin null check on the result. */
    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
