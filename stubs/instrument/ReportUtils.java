// Compile-only stand-in for the Facebook SDK's InstrumentUtility (lorrarel).
package instrument;

import java.io.File;

import org.json.JSONArray;

/** The ANR report files and their upload. */
public final class ReportUtils {
    public static boolean isSdkRelatedThread(Thread thread) {
        return false;
    }

    /**
     * Always null here; the SDK's gives its report folder under the cache dir, creating it.
     */
    public static File getReportDir() {
        return null;
    }

    public static void sendReports(String key, JSONArray reports, com.facebook.b0_2 callback) {
    }

    public static boolean deleteReport(String fileName) {
        return false;
    }

    public static void writeFile(String fileName, String content) {
    }
}
