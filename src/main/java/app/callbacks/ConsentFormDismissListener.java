/*
 * When the consent form is dismissed, asks the AdManager singleton to load ads; the FormError
 * argument is not inspected, so loading is requested whether or not the form reported an error.
 */
package app.callbacks;

import app.ads.AdManager;
import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        int i = HomeActivity.NO_FLAGS;
        KnittingApp knittingApp = KnittingApp.instance;
        AdManager.getInstance().loadAds();
    }
}
