/*
 * Wraps one InitializationCompleteCallback so it can wait in FacebookInitListener's pending list
 * until Audience Network finishes initializing.
 */
package lanmelia;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackHolder {
    public final InitializationCompleteCallback callback;

    public InitCallbackHolder(InitializationCompleteCallback initializationCompleteCallback) {
        this.callback = initializationCompleteCallback;
    }
}
