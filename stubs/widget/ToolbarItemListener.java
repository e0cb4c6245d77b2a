// Compile-only stand-in for AppCompat Toolbar's OnMenuItemClickListener field type (library only).
package widget;

/** Marker for a toolbar item listener. */
public interface ToolbarItemListener {
}
