// Compile-only stand-in for androidx.core's AccessibilityViewCommand under its R8 name (library only).
package k2;

import android.view.View;

/** An accessibility action on a view. */
public interface x_2 {
    boolean c(View view);
}
