package app.di;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Keeps the creation extras of an activity while it lives, for view models that need a saved state. */
public final class ComponentManager {
    public CreationExtras extras;

    /**
     * True while no extras are held yet.
     */
    public boolean needsExtras() {
        return extras == null;
    }
}
