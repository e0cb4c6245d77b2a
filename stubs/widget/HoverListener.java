// Compile-only stand-in for AppCompat's MenuItemHoverListener (library only).
package widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

/** Hover enter/exit on a menu item. */
public interface HoverListener {
    void cancelItemHover(MenuModel menu, MenuItem item);

    void openSubmenuFor(MenuModel submenu, MenuItemModel parentItem);
}
