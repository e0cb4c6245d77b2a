// Compile-only stand-in for the Facebook SDK's InstrumentData.Builder (lorrarel).
package app.db;

import java.io.File;

import report.AnrReport;

/** Builds and reads ANR reports. */
public final class AppHelper {
    /**
     * Ignores both arguments and gives an empty report, unlike the SDK builder, which keeps them.
     */
    public static AnrReport createErrorReport(String message, String stack) {
        return new AnrReport();
    }

    public static AnrReport readReport(File file) {
        return new AnrReport();
    }
}
