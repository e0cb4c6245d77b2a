// Compile-only stand-in for Compose's RememberObserver (library cases of ui.handlers).
package ui.handlers;

/** A remembered object. */
public interface RememberObserver {
}
