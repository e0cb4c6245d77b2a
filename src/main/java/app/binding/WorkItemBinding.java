/*
 * Binding for a work-item frame with a work image, an overlay and a title view, plus two id-mapped
 * image views kept only as locals. Its four variables are untyped Object fields that
 * executeBindings() casts on each pass. A String url, or a String categoryUrl when url is null,
 * goes to the image loader; a click listener goes to the overlay; and a String category goes to
 * the title text. The constructor's 0x80 bit makes the first pass run every step, including hiding
 * the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindingAdapters;
import scopes.ActivityScopes;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;
import kotlin.jvm.internal.Intrinsics;

public final class WorkItemBinding extends WorkItemBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two extra image views take slots 4 and 5 of the six-slot array; slots 0 to 3 are the
        // frame, work image, overlay and title.
        sViewsWithIds.put(R.id.new_tag, 4);
        sViewsWithIds.put(R.id.picthread, 5);
    }

    public final FrameLayout frame;

    public long mDirtyFlags = -1L;

    // The layout's variables; nothing in the app sets them yet.
    public Object url, category, shortClickListener, categoryUrl;

    public WorkItemBinding(View view) {
        this(view, r2.m_2.g(view, 6, sViewsWithIds));
    }

    private WorkItemBinding(View view, Object[] bindings) {
        super(view,
                (WorkImageView) bindings[1],
                (View) bindings[2],
                (TextView) bindings[3]);
        // views bound without fields
        ImageView newTag = (ImageView) bindings[4];
        ImageView picThread = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.overlayView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.frame = frameLayout;
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        j();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is cast without a check, so a value of the wrong type throws
        // ClassCastException here; null passes the casts.
        String UR = (String) this.url;
        String category = (String) this.category;
        View.OnClickListener shortClickListener = (View.OnClickListener) this.shortClickListener;
        String categoryUR = (String) this.categoryUrl;
        String uR = null;
        // With url null, the else branch picks categoryUrl. A non-null url wins even when
        // categoryUrl is also set.
        Boolean hasUR = (UR != null);
        long DIRTYFlags161 = dirtyFlags & 0xa1L;
        long DIRTYFlags130 = dirtyFlags & 0x82L;
        long DIRTYFlags136 = dirtyFlags & 0x88L;

        if (DIRTYFlags161 != 0) {
            if (hasUR) {
                dirtyFlags |= 0x200L;
                uR = UR;
            }
            else {
                dirtyFlags |= 0x100L;
                uR = categoryUR;
            }
        }
        if (DIRTYFlags161 != 0) {
            BindingAdapters.loadImage((WorkImageView) this.imageView, uR);
        }
        if (DIRTYFlags136 != 0) {
            this.overlayView.setOnClickListener(shortClickListener);

        }
        // The title is hidden only on a pass that carries 0x80, and before its text is set under
        // 0x82. A later text-only pass does not change its visibility. checkNotNullParameter
        // throws if titleView is null.
        if ((dirtyFlags & 0x80L) != 0) {
            Intrinsics.checkNotNullParameter(this.titleView, "view");
            this.titleView.setVisibility(View.GONE);
        }
        if (DIRTYFlags130 != 0) {
            ActivityScopes.setText(this.titleView, category);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
