// Stands in for an R8 copy of androidx.core's ContextCompat; hands on to the real one.
package x1;

import android.content.Context;

/** checkSelfPermission. */
public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
