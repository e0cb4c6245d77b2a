// Compile-only stand-in for a DrawerLayout accessibility-action callback (library only).
package widget;

import android.view.View;

/** Closes an open drawer view. */
public interface MenuClickTarget {
    boolean closeDrawerIfOpen(View view);
}
