// Compile-only stand-in for RecyclerView.Recycler under its R8 name: wraps the real (final) one.
package androidx.recyclerview.widget;

import android.view.View;

/** d = getViewForPosition. */
public final class g2_2 {
    public final RecyclerView.Recycler recycler;

    public g2_2(RecyclerView.Recycler recycler) { this.recycler = recycler; }

    public View d(int position) { return recycler.getViewForPosition(position); }
}
