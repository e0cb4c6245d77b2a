// Compile-only stand-in for AppCompat Toolbar's action-menu listener (library only).
package widget;

import compat.Toolbar;

/** The toolbar whose menu this listener serves. */
public class ToolbarMenuListener implements ActionMenuListener {
    public Toolbar toolbar;
}
