/*
 * Base holder for a list layout with an add button. It stores final references to the floating
 * action button, the recycler list and the empty-state layout that a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBindingBase extends r2.m_2 {
    public static final int ZERO;

    // views
    public final FloatingActionButton addButton;
    public final RecyclerView list;
    public final LinearLayout emptyLayout;

    static {
        ZERO = 0;
    }

    public FabListBindingBase(View root, FloatingActionButton addButton, RecyclerView list, LinearLayout emptyLayout) {
        super(null, root, 0);
        this.addButton = addButton;
        this.list = list;
        this.emptyLayout = emptyLayout;
    }
}
