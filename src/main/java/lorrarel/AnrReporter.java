/*
 * Checks the ActivityManager for an ANR in this app's own process and, if one is found, saves an
 * error report holding the main thread's current stack as a JSON array of strings. All work runs
 * inside CrashShield: a throw goes to CrashShield.handleThrowable instead of escaping, and once
 * the class is marked as crashing the method returns at once. Static state carries over between
 * calls.
 */
package lorrarel;

import android.app.ActivityManager;
import android.os.Looper;

import com.applovin.impl.sdk.l0_2;

import app.db.AppHelper;

import shield.CrashShield;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

import instrument.ReportUtils;

public abstract class AnrReporter {
    public static final int myUid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * The last stack saved; an identical stack on a later call is not saved again.
     */
    public static String lastAnrStack = "";
    public static final l0_2 cache = new l0_2(16);

    public static final void reportAnr(ActivityManager activityManager) {
        if (!CrashShield.isCrashing(AnrReporter.class)) {
            try {
                List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
                // getProcessesInErrorState returns null when no process is in an error state, so
                // null means there is nothing to report.
                if (processesInErrorState != null) {
                    for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                        // condition 2 is ProcessErrorStateInfo.NOT_RESPONDING
                        if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == myUid) {
                            // The stack is read from the main thread at the time of the call, not
                            // taken from the ProcessErrorStateInfo.
                            Thread thread = Looper.getMainLooper().getThread();
                            StackTraceElement[] stackTrace = thread.getStackTrace();
                            JSONArray jSONArray = new JSONArray();
                            int length = stackTrace.length;
                            int i = 0;
                            while (i < length) {
                                StackTraceElement stackTraceElement = stackTrace[i];
                                i++;
                                jSONArray.put(stackTraceElement.toString());
                            }
                            String jSONArray2 = jSONArray.toString();
                            // Saves only when the stack differs from the last saved one and
                            // ReportUtils.isSdkRelatedThread accepts the thread, so two calls that
                            // see the same main-thread stack produce one report.
                            if (!Objects.equals(jSONArray2, lastAnrStack) && ReportUtils.isSdkRelatedThread(thread)) {
                                lastAnrStack = jSONArray2;
                                AppHelper.createErrorReport(processErrorStateInfo.shortMsg, jSONArray2).save();
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(AnrReporter.class, th);
            }
        }
    }
}
