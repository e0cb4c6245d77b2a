// Compile-only stand-in for a Firebase App Check internal (not served here); reached only by dead library code.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;

/** Only the members R8-merged library code names. */
public class DefaultFirebaseAppCheck {
    public static Task<?> d(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
