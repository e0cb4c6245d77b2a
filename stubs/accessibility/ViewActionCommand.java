// Compile-only stand-in for androidx.core's AccessibilityViewCommand (library case, R8 form).
package accessibility;

import android.view.View;

/** Runs an accessibility action on a view. */
public interface ViewActionCommand {
    boolean perform(View view);
}
