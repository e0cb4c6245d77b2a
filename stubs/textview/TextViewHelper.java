// Compile-only stand-in for AppCompat's text view helper (a library case of app.anim2.TaggedDelegate).
package textview;

import android.widget.TextView;

/** Helps a text view. */
public final class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
