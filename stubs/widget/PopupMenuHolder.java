// Compile-only stand-in for AppCompat's PopupMenu fields (library only).
package widget;

/** The popup's item click listener. */
public class PopupMenuHolder {
    public Object clickListener;
}
