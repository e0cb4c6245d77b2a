// Compile-only stand-in for a Google Play Billing internal helper, under its obfuscated name (not served here).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

/** Reads a billing response code out of a result, and logs warnings. */
public final class zzb {
    private zzb() {
    }

    /** The response code the result carries; 6 (error) when there is none. */
    public static int zzc(Intent intent, String tag) {
        return intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
