/*
 * get() lazily creates one shared Logger at DEBUG under LOCK. Each level method forwards to
 * android.util.Log only when loggingLevel is at or below that level. For example, a Logger at
 * Log.WARN drops debug and info but passes warning and error.
 */
package app.worker2;

import android.util.Log;

/**
 * Simple logger class.  All it does is ensures that logging is turned off completely for levels
 * below a {@code loggingLevel}.
 */
public final class Logger {

    public final int loggingLevel;

    public static final Object LOCK = new Object();
    public static volatile Logger sInstance;

    public Logger(int loggingLevel) {
        this.loggingLevel = loggingLevel;
    }

    public static Logger get() {
        synchronized (LOCK) {
            if (sInstance == null) {
                // Only the first call creates it; the public constructor can still make other
                // Loggers with their own levels.
                sInstance = new Logger(Log.DEBUG);
            }
            return sInstance;
        }
    }

    // Prefixes "WM-" to a tag, keeping at most the first 20 characters of the tag
    public static String tagWithPrefix(String tag) {
        int PREFIX_LENGTH = 3;
        int MAX_LENGTH = 23;
        String prefix = "WM-";
        int preLength = PREFIX_LENGTH + tag.length();
        // A 19-character tag stays whole (22 < 23), while one of 20 or more is cut to 20, so
        // results never exceed 23 characters.
        tag = (preLength >= MAX_LENGTH) ? tag.substring(0, MAX_LENGTH - PREFIX_LENGTH) : tag;
        StringBuilder usage = new StringBuilder(MAX_LENGTH);
        usage.append(prefix).append(tag);
        return usage.toString();
    }

    public final void debug(String tag, String message) {
        if (loggingLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (loggingLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public final void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (loggingLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public final void info(String tag, String message) {
        if (loggingLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public final void warning(String tag, String message) {
        if (loggingLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
