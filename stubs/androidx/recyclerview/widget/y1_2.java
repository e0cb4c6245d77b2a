// Compile-only stand-in for RecyclerView.LayoutManager under its R8 name and R8 members (used by the library copy
// GalleryLayoutManager): extends the real one, hands its callbacks to the R8-named methods and back.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** A layout manager seen through its R8 names; n and o are the width and height at the last layout or scroll. */
public abstract class y1_2 extends RecyclerView.LayoutManager {
    public int n;
    public int o;

    private static RecyclerView.LayoutParams lp(View v) {
        return (RecyclerView.LayoutParams) v.getLayoutParams();
    }

    public static int B(View v) { return v.getLeft() - lp(v).mDecorInsets.left; }
    public static int E(View v) { return v.getRight() + lp(v).mDecorInsets.right; }
    public static int F(View v) { return v.getTop() - lp(v).mDecorInsets.top; }
    public static int z(View v) { return v.getBottom() + lp(v).mDecorInsets.bottom; }
    public static int D(View v) { return v.getMeasuredWidth() + lp(v).mDecorInsets.left + lp(v).mDecorInsets.right; }
    public static int C(View v) { return v.getMeasuredHeight() + lp(v).mDecorInsets.top + lp(v).mDecorInsets.bottom; }
    public static int M(View v) { return lp(v).getViewLayoutPosition(); }

    public static void S(View v, int left, int top, int right, int bottom) {
        RecyclerView.LayoutParams p = lp(v);
        v.layout(left + p.mDecorInsets.left + p.leftMargin, top + p.mDecorInsets.top + p.topMargin,
                right - p.mDecorInsets.right - p.rightMargin, bottom - p.mDecorInsets.bottom - p.bottomMargin);
    }

    public int G() { return getItemCount(); }
    public int w() { return getChildCount(); }
    public View v(int i) { return getChildAt(i); }
    public void s0(View v, g2_2 r) { removeAndRecycleView(v, r.recycler); }
    public void q(g2_2 r) { detachAndScrapAttachedViews(r.recycler); }
    /**
     * The disappearing flag is ignored in this stub, so the view is always added as an ordinary
     * child, unlike RecyclerView, which records a disappearing view so that its disappear
     * animation can run.
     */
    public void b(View v, int index, boolean disappearing) { addView(v, index); }
    public void U(View v) { measureChildWithMargins(v, 0, 0); }
    public void V(int dx) { offsetChildrenHorizontal(dx); }
    public void W(int dy) { offsetChildrenVertical(dy); }
    public int J() { return getPaddingLeft(); }
    public int K() { return getPaddingRight(); }
    public int L() { return getPaddingTop(); }
    public int I() { return getPaddingBottom(); }

    public void I0(x0_2 scroller) {
        scroller.setTargetPosition(scroller.a);
        startSmoothScroll(scroller);
    }

    /**
     * This stub's default has an empty body, unlike RecyclerView's base layout manager, which logs
     * an error saying that smooth scrolling is not supported.
     */
    public void H0(RecyclerView rv, int position) { }
    public void i0(int positionStart, int itemCount) { }
    public void k0(g2_2 recycler, l2_2 state) { }
    public int w0(int dx, g2_2 recycler, l2_2 state) { return 0; }
    public int y0(int dy, g2_2 recycler, l2_2 state) { return 0; }
    public boolean e() { return false; }
    public boolean f() { return false; }
    public boolean g(RecyclerView.LayoutParams lp) { return true; }
    public abstract RecyclerView.LayoutParams s();
    public RecyclerView.LayoutParams t(Context c, AttributeSet a) { return new RecyclerView.LayoutParams(c, a); }
    public RecyclerView.LayoutParams u(ViewGroup.LayoutParams p) { return new RecyclerView.LayoutParams(p); }

    private void size() {
        n = getWidth();
        o = getHeight();
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler r, RecyclerView.State s) { size(); k0(new g2_2(r), new l2_2(s)); }
    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler r, RecyclerView.State s) { size(); return w0(dx, new g2_2(r), new l2_2(s)); }
    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler r, RecyclerView.State s) { size(); return y0(dy, new g2_2(r), new l2_2(s)); }
    @Override public boolean canScrollHorizontally() { return e(); }
    @Override public boolean canScrollVertically() { return f(); }
    @Override public boolean checkLayoutParams(RecyclerView.LayoutParams p) { return g(p); }
    @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() { return s(); }
    @Override public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet a) { return t(c, a); }
    @Override public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return u(p); }
    @Override public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State s, int position) { H0(rv, position); }
}
