/*
 * Provider whose get returns a new RetainedLifecycleImpl on every call.
 */
package app.callbacks;

public final class DefaultProvider implements kf.b_2 {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
