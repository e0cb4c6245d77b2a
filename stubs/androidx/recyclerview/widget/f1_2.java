// Compile-only stand-in for an R8-merged LinearSmoothScroller group (GalleryLayoutManager's scroller, kind 1).
package androidx.recyclerview.widget;

import android.content.Context;

/** A linear smooth scroller made for the given owner. */
public final class f1_2 extends x0_2 {
    public f1_2(Object owner, Context context, int kind) { super(context); }
}
