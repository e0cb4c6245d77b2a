// Compile-only stand-in for ItemTouchHelper's gesture listener under its R8 name (TaggedWrapper kinds 21/22, library only).
package androidx.recyclerview.widget;

import android.view.GestureDetector;

/** A gesture listener. */
public class o0_2 extends GestureDetector.SimpleOnGestureListener {
}
