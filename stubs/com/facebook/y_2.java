// Compile-only stand-in for the Facebook SDK's FacebookSdk under an R8 name (library code): forwards to the real FacebookSdk.
package com.facebook;

import android.content.Context;

/** a the application context, b the application id. */
public final class y_2 {
    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }
}
