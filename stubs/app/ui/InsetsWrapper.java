// Compile-only stand-in for androidx.core's WindowInsetsCompat (library only).
package app.ui;

/** The insets implementation and the top inset. */
public class InsetsWrapper {
    public InsetsImpl impl = new InsetsImpl();

    public int getTopInset() {
        return 0;
    }
}
