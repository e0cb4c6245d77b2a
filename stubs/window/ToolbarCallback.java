// Compile-only stand-in for AppCompat's toolbar menu callback into the window callback (library only).
package window;

import android.view.Window;

import widget.ToolbarItemListener;

/** Hands toolbar menu clicks to the host window's callback. */
public class ToolbarCallback implements ToolbarItemListener {
    public Host host;

    /** The owner of the window callback. */
    public static class Host {
        public Window.Callback callback;
    }
}
