package app.callbacks;

import app.ads.DelayedAction;
import com.dradenex.coloring.crossstitch.KnittingApp;
import kotlin.coroutines.Continuation;

/** Requests the interstitial again once the retry delay, counted from the last request, is over. */
public final class InterstitialRetryCoroutine extends DelayedAction {
    private final int delay;
    private final long elapsed;
    private final KnittingApp app;

    public InterstitialRetryCoroutine(int delay, long elapsed, KnittingApp app, Continuation<?> completion) {
        super(completion);
        this.delay = delay;
        this.elapsed = elapsed;
        this.app = app;
    }

    @Override
    protected long delayMillis() {
        return delay - elapsed;
    }

    @Override
    protected void run() {
        app.loadInterstitialAd();
    }

    @Override
    protected DelayedAction copy(Continuation<?> completion) {
        return new InterstitialRetryCoroutine(delay, elapsed, app, completion);
    }
}
