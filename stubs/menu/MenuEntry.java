// Compile-only stand-in for AppCompat CascadingMenuPopup's CascadingMenuInfo (library only).
package menu;

/** A showing menu. */
public class MenuEntry {
    public MenuModel menu;
}
