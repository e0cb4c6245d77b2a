// Compile-only stand-in for AppLovin's consent-flow manager under an R8 name (a library case of DialogClickHandler).
package com.applovin.impl.privacy.a;

import android.content.DialogInterface;
import android.net.Uri;

/** c opens the policy link of a consent dialog. */
public final class c_2 {
    public static void c(Uri uri, DialogInterface dialog, int which) {
    }

    public static void d(c_2 manager, a_2 result) {
    }

    /** A consent-flow result. */
    public static class a_2 {
    }

    /** Told when the consent flow completes. */
    public interface b_2 {
        void onFlowCompleted(a_2 result);
    }
}
