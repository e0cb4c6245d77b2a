// Stands in for an R8 logging outline (a library's warning logger); logs through android.util.Log.
package logging;

import android.util.Log;

/** warning logs a warning with its cause. */
public final class Logger {
    public static void warning(String message, Throwable cause) {
        Log.w("Knitting", message, cause);
    }
}
