// Compile-only stand-in for AppCompat's MenuItemImpl (library only).
package menu;

/** A menu item's id. */
public class MenuItemModel {
    public int itemId;
}
