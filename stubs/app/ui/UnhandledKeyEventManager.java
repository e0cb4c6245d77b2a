// Compile-only stand-in for ViewCompat.UnhandledKeyEventManager (package-private in androidx.core): its state only.
package app.ui;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Per-view state of the unhandled-key dispatch kept in a view tag. */
public final class UnhandledKeyEventManager {
    public WeakHashMap<View, Boolean> viewsWithListeners;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastDispatchedEvent;
}
