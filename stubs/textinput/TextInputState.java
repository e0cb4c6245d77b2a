// Compile-only stand-in for Compose's text input state (library cases only).
package textinput;

/** The text input state. */
public final class TextInputState {
}
