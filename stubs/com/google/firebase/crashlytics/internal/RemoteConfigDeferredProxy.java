// Compile-only stand-in for a Firebase Crashlytics internal (not served here); reached only by dead library code.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Only the members R8-merged library code names. */
public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
