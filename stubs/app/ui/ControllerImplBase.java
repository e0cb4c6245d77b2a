// Compile-only stand-in for androidx.core's WindowInsetsControllerCompat.Impl (library only).
package app.ui;

import android.view.View;

/** Window insets controller for a view, base form. */
public class ControllerImplBase {
    public View view;

    public ControllerImplBase(View view) {
        this.view = view;
    }
}
