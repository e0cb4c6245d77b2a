// Compile-only stand-in for AppCompat PopupMenu's OnMenuItemClickListener (library only).
package widget;

import android.view.MenuItem;

/** A popup menu item click. */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
