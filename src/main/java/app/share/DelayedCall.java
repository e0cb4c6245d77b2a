package app.share;

import app.ads.DelayedAction;
import com.dradenex.coloring.crossstitch.KnittingApp;
import kotlin.coroutines.Continuation;

/**
 * A native-ad load that was not allowed yet: waits until the show interval and the 2.5 s load gap
 * have passed (at least 2.5 s), then asks the activity to load again.
 */
public final class DelayedCall extends DelayedAction {
    private final BaseAdActivity activity;
    private final String unitId;

    public DelayedCall(BaseAdActivity activity, String unitId, Continuation<?> completion) {
        super(completion);
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    protected long delayMillis() {
        long interval = Math.max(45, Math.min(KnittingApp.rewardAdIntervalSeconds, 120)) * 1000;
        long now = System.currentTimeMillis();
        return Math.max(2500, Math.max(activity.lastShownTime + interval - now, activity.lastLoadTime + 2500 - now));
    }

    @Override
    protected void run() {
        activity.loadAd(activity, unitId);
    }

    @Override
    protected DelayedAction copy(Continuation<?> completion) {
        return new DelayedCall(activity, unitId, completion);
    }
}
