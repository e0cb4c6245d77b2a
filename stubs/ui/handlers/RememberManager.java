// Compile-only stand-in for Compose's RememberManager (library cases of ui.handlers).
package ui.handlers;

/** track remembers an object. */
public interface RememberManager {
    void track(RememberObserver observer);
}
