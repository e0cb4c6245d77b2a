// Compile-only stand-in for Compose's TextInputServiceAndroid (library cases only).
package textinput;

/** The text input service. */
public final class TextInputAdapter {
    public TextInputAdapter(TextInputState state, InputMethodController controller) {
    }
}
