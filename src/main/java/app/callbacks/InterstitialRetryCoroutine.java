package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingApp;
import kotlin.coroutines.Continuation;

/** Requests the interstitial again once the retry delay, counted from the last request, is over. */
public final class InterstitialRetryCoroutine extends AdRetryCoroutine {
    public InterstitialRetryCoroutine(int delay, long elapsed, KnittingApp app, Continuation<?> completion) {
        // Binds this app's interstitial loader now; the retry calls it on the same instance.
        super(delay, elapsed, app::loadInterstitialAd, completion);
    }
}
