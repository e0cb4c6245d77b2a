// Compile-only stand-in for a Firebase Crashlytics internal (not served here); reached only by dead library code.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

/** Only the members R8-merged library code names. */
public class Utils {
    public static Object c(CountDownLatch latch, Task<?> task) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
