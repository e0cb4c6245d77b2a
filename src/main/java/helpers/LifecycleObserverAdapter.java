/*
 * Wraps a Kotlin function as a lifecycle observer so it runs on every onResume, including the
 * first; the function's result is ignored.
 */
package helpers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/** Runs an action each time the observed lifecycle resumes. */
public final class LifecycleObserverAdapter implements DefaultLifecycleObserver {
    private final Function0<?> action;

    public LifecycleObserverAdapter(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        action.invoke();
    }
}
