// Compile-only stand-in for androidx.core ViewCompat's static view registry (library only).
package app.ui;

import java.util.WeakHashMap;

/** Per-view state kept by the compat layer. */
public final class ViewState {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();

    private ViewState() {
    }
}
