/*
 * Concrete binding for the list-with-button layout. The constructor resolves five views into an
 * array and passes slots 4, 1 and 2 to the base as button, list and empty layout. It keeps slot 0
 * as the root FrameLayout and tags the root view with this binding. No variables are bound, so b()
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBindingImpl extends FabListBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // views
    public final FrameLayout rootLayout;
    // binding state
    public long dirtyFlags;

    static {
        // Slot numbers here must match the casts in the private constructor; e.g. R.id.fab goes to
        // slot 4, which is cast to FloatingActionButton.
        viewIndexes.put(R.id.img_list, 1);
        viewIndexes.put(R.id.no_stitch, 2);
        viewIndexes.put(R.id.emptyText, 3);
        viewIndexes.put(R.id.fab, 4);
    }

    public FabListBindingImpl(View root) {
        this(root, r2.m_2.g(root, 5, viewIndexes));
    }

    private FabListBindingImpl(View root, Object[] bindings) {
        super(root, (FloatingActionButton) bindings[4], (RecyclerView) bindings[1], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object value) {
        return false;
    }
}
