/*
 * Each instance owns one ComponentManager, and every stateHolder call returns it, so extras stored
 * there last as long as this manager.
 */
package app.di;

import android.app.Activity;

/** The activity component manager of the ComponentHolder screens. */
public final class InjectorManager extends hf.b_2 {
    private final ComponentManager stateHolder = new ComponentManager();

    public InjectorManager(Activity activity) {
        super(activity);
    }

    public Object generatedComponent() {
        return b();
    }

    public ComponentManager stateHolder() {
        return stateHolder;
    }
}
