// Compile-only stand-in for a View.OnSystemUiVisibilityChangeListener-shaped androidx callback (library only).
package app.ui;

/** System UI visibility changes. */
public interface CardBaseBinding {
    void onSystemUiVisibility(int visibility);
}
