// Compile-only stand-in for RecyclerView.LayoutParams under its R8 name; extends the real one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Item layout parameters. */
public class z1_2 extends RecyclerView.LayoutParams {
    public z1_2(int width, int height) { super(width, height); }
    public z1_2(Context c, AttributeSet attrs) { super(c, attrs); }
    public z1_2(ViewGroup.LayoutParams source) { super(source); }
    public z1_2(ViewGroup.MarginLayoutParams source) { super(source); }
}
