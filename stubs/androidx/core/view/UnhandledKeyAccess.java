// Compile-only accessor for ViewCompat's package-private unhandled-key dispatch (used by the stand-in app.ui.KeyEventDispatcherHelper).
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

/** Opens ViewCompat.dispatchUnhandledKeyEventBeforeCallback. */
public final class UnhandledKeyAccess {
    private UnhandledKeyAccess() {
    }

    public static boolean beforeCallback(View root, KeyEvent event) {
        return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(root, event);
    }
}
