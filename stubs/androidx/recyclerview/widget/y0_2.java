// Compile-only stand-in for RecyclerView.ItemDecoration under its R8 name; extends the real one.
package androidx.recyclerview.widget;

/** An item decoration. */
public abstract class y0_2 extends RecyclerView.ItemDecoration {
}
