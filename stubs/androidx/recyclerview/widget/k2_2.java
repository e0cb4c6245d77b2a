// Compile-only stand-in for RecyclerView.SmoothScroller.ScrollVectorProvider under its R8 name and member.
package androidx.recyclerview.widget;

import android.graphics.PointF;

/** a = computeScrollVectorForPosition. */
public interface k2_2 extends RecyclerView.SmoothScroller.ScrollVectorProvider {
    PointF a(int targetPosition);

    @Override
    default PointF computeScrollVectorForPosition(int targetPosition) { return a(targetPosition); }
}
