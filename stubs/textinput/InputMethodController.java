// Compile-only stand-in for Compose's InputMethodManagerImpl (library cases only).
package textinput;

/** The input method controller of a view. */
public final class InputMethodController {
    public InputMethodController(Object view) {
    }
}
