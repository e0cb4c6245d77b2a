// Compile-only stand-in for a gesture library's touch target (R8-merged into TouchGestureListener kind 1,
// which the app never builds): just the members that case reads.
package touch;

import android.view.View;

public class TouchTarget {
    public View.OnLongClickListener longClickListener;
    public View view;
}
