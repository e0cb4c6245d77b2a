// Compile-only stand-in for an R8 API outline of android.os.LocaleList.
package x6;

import android.os.LocaleList;
import java.util.Locale;

/** The first locale of a LocaleList. */
public final class LocaleCompat {
    private LocaleCompat() {}

    public static Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
