// Compile-only stand-in for Google Play Billing's ProxyBillingActivity (not served here; never started here).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The activity Play Billing runs its dialogs through; here no dialog is ever launched. */
public class ProxyBillingActivity extends Activity {
    /** Where the dialog's result is sent. */
    public ResultReceiver d;
}
