/*
 * Base holder for a layout whose only referenced child is a RecyclerView, passed in by a subclass
 * and kept final.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends r2.m_2 {
    public static final int ZERO;

    // views
    public final RecyclerView list;

    static {
        ZERO = 0;
    }

    public RecyclerBindingBase(View root, RecyclerView list) {
        super(null, root, 0);
        this.list = list;
    }
}
