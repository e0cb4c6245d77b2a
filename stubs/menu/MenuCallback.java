// Compile-only stand-in for AppCompat's MenuPresenter.Callback (library only).
package menu;

/** Menu close and submenu open. */
public interface MenuCallback {
    void dispatchMenuChange(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
