// Compile-only stand-in for the R8 field names of AppCompat's ActionMenuView (K = menu mode callback, Q = item listener).
package compat;

import android.content.Context;

import menu.MenuModeCallback;
import widget.ActionMenuListener;

/** The real ActionMenuView with the two fields the library code reads. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuModeCallback K;
    public ActionMenuListener Q;

    public ActionMenuView(Context context) {
        super(context);
    }
}
