// Compile-only stand-in for Compose's SnapshotStateObserver notification runnable (library case of DispatchLambda2).
package app.dispatch;

/** Sends the pending changes. */
public final class Notifier implements Runnable {
    public Notifier(StateHolder holder, int kind) {
    }

    @Override
    public void run() {
    }
}
