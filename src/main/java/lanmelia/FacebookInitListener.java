/*
 * Collects ad-mediation initialization callbacks while Audience Network initializes and, when the
 * SDK reports back, records the outcome and answers each waiting callback once. pendingCallbacks
 * is read as a list of InitCallbackHolder, and initInProgress and initSucceeded hold the state
 * left by the last result.
 */
package lanmelia;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import java.util.ArrayList;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    public static FacebookInitListener instance = null;
    public boolean initInProgress = false;
    public boolean initSucceeded = false;
    public final ArrayList pendingCallbacks = new ArrayList();

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initInProgress = false;
        this.initSucceeded = initResult.isSuccess();
        for (InitCallbackHolder initCallbackHolder : (ArrayList<InitCallbackHolder>) this.pendingCallbacks) {
            if (initResult.isSuccess()) {
                initCallbackHolder.callback.onInitializationSucceeded();
            } else {
                // On failure each callback gets the message of an AdError built from code 104, the
                // SDK's message and the mediation domain string.
                AdError adError = new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook");
                InitializationCompleteCallback initializationCompleteCallback = initCallbackHolder.callback;
                initializationCompleteCallback.onInitializationFailed(adError.getMessage());
            }
        }
        // Clearing after the loop means a callback added afterwards is not answered by this
        // result.
        this.pendingCallbacks.clear();
    }
}
