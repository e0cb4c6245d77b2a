/*
 * Binding for a layout that holds a list view inside a constraint layout and has no bindable
 * variables. The static map ties the list view's id to slot 1 of a two-slot array taken from the
 * root view, and the root container fills slot 0. The constructor sets one dirty bit, which b()
 * clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

public final class CategoryListBinding extends AbstractListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_list, 1);
    }

    public long mDirtyFlags = -1L;

    public CategoryListBinding(View view) {
        this(view, r2.m_2.g(view, 2, sViewsWithIds));
    }

    private CategoryListBinding(View view, Object[] bindings) {
        super(view,
                (RecyclerView) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
