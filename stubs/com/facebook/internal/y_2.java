// Compile-only stand-in for the Facebook SDK's FetchedAppSettingsManager under an R8 name (library code).
package com.facebook.internal;

/** a the instance; h queries the app settings. */
public final class y_2 {
    public static final y_2 a = new y_2();

    public static w_2 h(String applicationId, boolean forceRequery) {
        return null;
    }
}
