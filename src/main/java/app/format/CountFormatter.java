package app.format;

import java.text.NumberFormat;
import java.util.Locale;

/** Formats a beans count for display, with digit grouping (12,800). */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(int count) {
        return NumberFormat.getIntegerInstance(Locale.US).format(count);
    }
}
