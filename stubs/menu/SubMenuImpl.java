// Compile-only stand-in for AppCompat's SubMenuBuilder (library only).
package menu;

/** A submenu and the item that opens it. */
public class SubMenuImpl extends MenuModel {
    /**
     * getRootMenu gives this submenu itself; AppCompat's SubMenuBuilder gives its parent's root.
     */
    public MenuItemModel item;
}
