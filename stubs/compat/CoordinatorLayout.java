// Compile-only stand-in for the R8 field names of CoordinatorLayout (v = last insets, B = draw status bar background).
package compat;

import android.content.Context;

import app.ui.InsetsWrapper;

/** The real CoordinatorLayout with the two fields the library code reads. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsWrapper v;
    public boolean B;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
