// Compile-only stand-in for AppCompat ActionMenuView's OnMenuItemClickListener (library only).
package widget;

/** Marker for an action menu item listener. */
public interface ActionMenuListener {
}
