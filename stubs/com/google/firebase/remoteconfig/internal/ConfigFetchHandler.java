// Compile-only stand-in for a Firebase Remote Config internal (not served here); reached only by dead library code.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/** Only the member an R8-merged library class names. */
public class ConfigFetchHandler {
    /** Type only. */
    public static class FetchResponse {}

    public static Task<?> b(FetchResponse response, ConfigContainer container) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
