// Compile-only stand-in for an AppLovin SDK dialog helper under an R8 name (a library case of DialogClickHandler).
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

/** f runs the action of a dialog click. */
public final class b_2 {
    public static void f(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }
}
