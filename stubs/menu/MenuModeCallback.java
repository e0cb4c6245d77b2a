// Compile-only stand-in for AppCompat's MenuBuilder.Callback (library only).
package menu;

import android.view.MenuItem;

/** Menu item selection and mode change. */
public interface MenuModeCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChanged(MenuModel menu);
}
