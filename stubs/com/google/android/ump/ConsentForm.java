// Stand-in for UMP's ConsentForm (not served here).
package com.google.android.ump;

/** A consent form; here none is ever required or shown. */
public interface ConsentForm {
    /** Told when the form has closed; the error is null when all went well. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
