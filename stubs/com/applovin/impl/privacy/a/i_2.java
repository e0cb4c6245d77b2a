// Compile-only stand-in for an AppLovin consent dialog helper under an R8 name (case 0 of com.applovin.impl.privacy.a.l_2).
package com.applovin.impl.privacy.a;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** d styles a consent dialog once shown. */
public final class i_2 {
    public static void d(i_2 owner, AlertDialog dialog, DialogInterface shown) {
    }
}
