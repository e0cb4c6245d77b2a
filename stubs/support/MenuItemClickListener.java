// Stands in for androidx.appcompat's PopupMenu.OnMenuItemClickListener under its R8 name (the real type in place).
package support;

/** A popup-menu click listener; the real AppCompat interface under the name the callers use. */
public interface MenuItemClickListener extends androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
}
