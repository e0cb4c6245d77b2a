// Compile-only stand-in for a Firebase Crashlytics internal (not served here); reached only by dead library code.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/** Only the members R8-merged library code names. */
public class SessionReportingCoordinator {
    public static Object a(SessionReportingCoordinator coordinator, Task<?> task) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
