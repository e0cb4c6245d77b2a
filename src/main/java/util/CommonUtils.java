package util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Small view helpers of the gallery: null checks as Kotlin emits them and dp to pixel sizes. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Throws when the value is null, naming the expression in the message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel, ties up: 1.5 dp at density 3 is 4.5, which gives 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
