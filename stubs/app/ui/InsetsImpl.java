// Compile-only stand-in for androidx.core's WindowInsetsCompat.Impl (library only).
package app.ui;

/** Whether the insets were consumed. */
public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }
}
