package app.callbacks;

import app.ads.DelayedAction;
import com.dradenex.coloring.crossstitch.KnittingApp;
import kotlin.coroutines.Continuation;

/** Requests the rewarded ad again once the retry delay, counted from the last request, is over. */
public final class RewardedRetryCoroutine extends DelayedAction {
    private final int delay;
    private final long elapsed;
    private final KnittingApp app;

    public RewardedRetryCoroutine(int delay, long elapsed, KnittingApp app, Continuation<?> completion) {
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
        app.loadRewardedAd();
    }

    @Override
    protected DelayedAction copy(Continuation<?> completion) {
        return new RewardedRetryCoroutine(delay, elapsed, app, completion);
    }
}
