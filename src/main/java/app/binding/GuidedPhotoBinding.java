/*
 * Binding for a photo item with a label, four image views, an overlay and a guideline, built from
 * the eight-slot array taken from the root view. There are no setters here, so after the
 * constructor's 0x40 bit, b() sends null to the label text, to each image loader and to the
 * overlay listener. Each of bits 0x1 to 0x20 pairs with 0x40 in one of b()'s masks, so every view
 * can be selected on its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.BindingAdapters;
import scopes.ActivityScopes;

import com.dradenex.coloring.crossstitch.R;

public final class GuidedPhotoBinding extends PhotoItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline needs an id mapping. It takes slot 7, past the root and the six views
        // the parent class keeps.
        sViewsWithIds.put(R.id.guide_line, 7);
    }

    public long mDirtyFlags = -1L;

    public GuidedPhotoBinding(View view) {
        this(view, r2.m_2.g(view, 8, sViewsWithIds));
    }

    private GuidedPhotoBinding(View view, Object[] bindings) {
        super(view,
                (TextView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (View) bindings[6]);
        // view bound without a field
        Guideline guideLine = (Guideline) bindings[7];
        this.labelView.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.overlayView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then set the views outside it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask map: 0x1 label, 0x2 overlay, 0x4 third image, 0x8 second image, 0x10 first image,
        // 0x20 fourth image, each joined with 0x40. A value of 0x40 matches all six, while 0x8
        // alone touches only the second image.
        long dirtyFlags65 = dirtyFlags & 0x41L;
        long dirtyFlags66 = dirtyFlags & 0x42L;
        long dirtyFlags68 = dirtyFlags & 0x44L;
        long dirtyFlags72 = dirtyFlags & 0x48L;

        long dirtyFlags80 = dirtyFlags & 0x50L;
        long dirtyFlags96 = dirtyFlags & 0x60L;

        if (dirtyFlags65 != 0) {
            ActivityScopes.setText(this.labelView, null);
        }
        if (dirtyFlags80 != 0) {
            BindingAdapters.loadImage(this.imageFirst, (null));
        }
        if (dirtyFlags72 != 0) {
            BindingAdapters.loadImage(this.imageSecond, (null));
        }
        if (dirtyFlags68 != 0) {
            BindingAdapters.loadImage(this.imageThird, (null));
        }
        if (dirtyFlags96 != 0) {
            BindingAdapters.loadImage(this.imageFourth, (null));
        }
        if (dirtyFlags66 != 0) {
            this.overlayView.setOnClickListener(null);
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
