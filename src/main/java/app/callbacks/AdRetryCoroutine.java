/*
 * A DelayedAction that waits the retry delay minus the time already elapsed, then runs the load
 * action it was given.
 */
package app.callbacks;

import app.ads.DelayedAction;
import kotlin.coroutines.Continuation;

/** Requests an ad again once the retry delay, counted from the last request, is over. */
public class AdRetryCoroutine extends DelayedAction {
    private final int delay;
    private final long elapsed;
    private final Runnable load;

    public AdRetryCoroutine(int delay, long elapsed, Runnable load, Continuation<?> completion) {
        super(completion);
        this.delay = delay;
        this.elapsed = elapsed;
        this.load = load;
    }

    @Override
    protected long delayMillis() {
        // For example, delay 10000 and elapsed 3000 give a 7000 ms wait. The int is widened to
        // long before subtracting.
        return delay - elapsed;
    }

    @Override
    protected void run() {
        load.run();
    }

    @Override
    protected DelayedAction copy(Continuation<?> completion) {
        // Keeps delay, elapsed and load, so the copy waits as long and runs the same load.
        return new AdRetryCoroutine(delay, elapsed, load, completion);
    }
}
