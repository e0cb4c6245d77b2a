// Compile-only stand-in for AppCompat's ActionMenuPresenter fields (library only).
package widget;

import menu.MenuCallback;
import menu.MenuModel;

/** callback, menu and the open submenu id. */
public class OverflowPresenter {
    public MenuCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
