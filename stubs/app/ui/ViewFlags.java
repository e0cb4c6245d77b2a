// Compile-only stand-in for an androidx.core ViewCompat helper (library only).
package app.ui;

import android.view.View;

/** View flag reads. */
public final class ViewFlags {
    private ViewFlags() {
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
