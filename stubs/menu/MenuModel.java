// Compile-only stand-in for AppCompat's MenuBuilder (library only).
package menu;

/** A menu that can be closed from its root. */
public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Does nothing; AppCompat's MenuBuilder tells its presenters the menu is closing.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
