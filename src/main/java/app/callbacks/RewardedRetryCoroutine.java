package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingApp;
import kotlin.coroutines.Continuation;

/** Requests the rewarded ad again once the retry delay, counted from the last request, is over. */
public final class RewardedRetryCoroutine extends AdRetryCoroutine {
    public RewardedRetryCoroutine(int delay, long elapsed, KnittingApp app, Continuation<?> completion) {
        // Binds this app's rewarded loader now; the retry calls it on the same instance.
        super(delay, elapsed, app::loadRewardedAd, completion);
    }
}
