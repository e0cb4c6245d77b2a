// Compile-only stand-in for androidx.core's OnApplyWindowInsetsListener (library only).
package app.ui;

import android.view.View;

/** Window insets applied to a view. */
public interface InsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
