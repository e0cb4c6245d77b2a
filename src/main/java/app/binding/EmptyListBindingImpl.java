/*
 * Concrete binding for the empty-list layout. The constructor resolves the root's child views into
 * a five-slot array, casts each slot to the matching base field and tags the root view with this
 * object. It has no bound variables, so its flag methods only track whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

public final class EmptyListBindingImpl extends EmptyListBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // binding state
    public long dirtyFlags;

    static {
        // Maps layout ids to array slots, e.g. img_list to slot 1, which is cast to the
        // RecyclerView list. Slot 0 is left for the root itself, which becomes listContainer.
        viewIndexes.put(R.id.img_list, 1);
        viewIndexes.put(R.id.no_stitch, 2);
        viewIndexes.put(R.id.emptyImage, 3);
        viewIndexes.put(R.id.emptyText, 4);
    }

    public EmptyListBindingImpl(View root) {
        this(root, r2.m_2.g(root, 5, viewIndexes));
    }

    private EmptyListBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[1], (LinearLayoutCompat) bindings[0], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.listContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 set above with 1, so d() reports true until b() resets the flags to
            // 0.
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
