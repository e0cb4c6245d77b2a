// Compile-only stand-in for Compose's SnapshotStateObserver apply state (library case of DispatchLambda2).
package app.dispatch;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/** Pending applied changes, their drain, and the executor that is told. */
public abstract class StateHolder {
    public final AtomicReference<Object> pendingChanges = new AtomicReference<>();
    public Function1<Object, Object> onChangedExecutor;

    public abstract boolean drainChanges();
}
