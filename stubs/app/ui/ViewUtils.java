// Compile-only stand-in for an R8-merged androidx.core ViewCompat helper; hands on to the framework.
package app.ui;

import android.view.View;

/** View state checks. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
