// Compile-only stand-in for AppCompat CascadingMenuPopup's delayed submenu opener (library only).
package menu;

/** Opens a submenu after the hover delay. */
public class SubmenuRunnable implements Runnable {
    public SubmenuRunnable(Object owner, MenuEntry next, MenuItemModel item, MenuModel submenu, int kind) {
    }

    /**
     * Does nothing, so no submenu opens, unlike AppCompat's.
     */
    @Override
    public void run() {
    }
}
