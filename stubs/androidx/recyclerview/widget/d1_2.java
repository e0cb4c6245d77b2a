// Compile-only stand-in for OrientationHelper's factory under its R8 name: kind 0 horizontal, else vertical; hands on to the real helper.
package androidx.recyclerview.widget;

/** An orientation helper for a layout manager. */
public final class d1_2 extends e1_2 {
    private final OrientationHelper helper;

    public d1_2(RecyclerView.LayoutManager lm, int kind) {
        // Any nonzero kind is vertical; OrientationHelper rejects unknown ones.
        helper = kind == 0 ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
    }

    @Override public int k() { return helper.getStartAfterPadding(); }

    @Override public int i() { return helper.getEndAfterPadding(); }
}
