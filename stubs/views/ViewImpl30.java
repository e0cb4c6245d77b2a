// Compile-only stand-in for an androidx.core API-30 view helper (TaggedWrapper kind 15, library only).
package views;

import android.view.View;

/** The view the helper acts on. */
public class ViewImpl30 {
    public View view;

    public ViewImpl30(View view, int kind) {
        this.view = view;
    }
}
