// Compile-only stand-in for an AppLovin mediation-debugger dialog helper under an R8 name (a library case of DialogClickHandler).
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

/** a handles a dialog click. */
public final class b_2 {
    public static void a(b_2 owner, DialogInterface dialog, int which) {
    }
}
