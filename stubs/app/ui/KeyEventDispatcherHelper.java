// Compile-only stand-in for androidx.core's KeyEventDispatcher internals; hands on to ViewCompat.
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import androidx.core.view.UnhandledKeyAccess;

/** Lets the unhandled-key listeners of a view tree see an event before the activity's own callbacks. */
public final class KeyEventDispatcherHelper {
    private KeyEventDispatcherHelper() {
    }

    public static boolean dispatchKeyEventToView(View root, KeyEvent event) {
        return UnhandledKeyAccess.beforeCallback(root, event);
    }
}
