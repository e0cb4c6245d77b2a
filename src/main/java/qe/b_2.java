package qe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * An R8-merged static holder: two of the app's helpers (open the store page, copy a file), with
 * datatransport's logging that R8 merged in beside them.
 */
public final class b_2 {
    /** The main looper's thread, looked up once by its reader. */
    public static Thread a;

    /**
     * Holds static helpers only.
     */
    private b_2() {}

    /** The log tag for a datatransport component. */
    public static String K(String tag) {
        // For example, "Uploader" gives "TransportRuntime.Uploader". Before Android 8.0,
        // isLoggable throws for tags over 23 characters, so the suffix should stay short.
        return "TransportRuntime." + tag;
    }

    public static void D(String tag, String message, Throwable error) {
        String logTag = K(tag);
        // Only logged when the tag allows ERROR.
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    public static void x(String tag, String format, Object arg) {
        String logTag = K(tag);
        // The message is formatted only when DEBUG is loggable, so disabled logging skips the
        // formatting.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /** Opens the store page of the given package, in the web store when no store app is there. */
    public static void L(Activity activity, String packageName) {
        try {
            // The market: scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // A failure of this second start is not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Copies a file to the given path, replacing what is there. */
    public static void v(File source, String targetPath) {
        try {
            // REPLACE_EXISTING overwrites the target; without it, an existing file throws. The
            // parent directory must already exist.
            Files.copy(source.toPath(), new File(targetPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
