// Compile-only stand-in for RecyclerView.SmoothScroller under its R8 name; field a is the target position.
package androidx.recyclerview.widget;

import android.content.Context;

/** A smooth scroller whose target position is set through field a (see y1_2.I0). */
public class x0_2 extends LinearSmoothScroller {
    public int a = RecyclerView.NO_POSITION;

    public x0_2(Context context) { super(context); }
}
