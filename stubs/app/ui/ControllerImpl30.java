// Compile-only stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (library only).
package app.ui;

import android.view.View;
import android.view.WindowInsetsController;

/** Window insets controller for API 30 and up. */
public class ControllerImpl30 extends ControllerImplBase {
    public WindowInsetsController controller;

    public ControllerImpl30(View view) {
        super(view);
    }
}
