/*
 * Binding for an item with a work image, an overlay and two image views inside a frame. The
 * primary and secondary listener setters set bits 0x1 and 0x4. b() places the primary listener on
 * the overlay and the secondary on the first image view, and loads the text field into the work
 * image. The constructor's bit 0x8 is in all three masks, so the first pass does all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public final class PriceImageBinding extends AbstractDualClickBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id priceView is mapped to slot 4 and becomes imageSecond. Slots 0 to 3 are
        // the frame, the work image, the overlay and the first image view.
        sViewsWithIds.put(R.id.priceView, 4);
    }

    public final FrameLayout priceFrame;

    public long mDirtyFlags = -1L;

    public PriceImageBinding(View view) {
        this(view, r2.m_2.g(view, 5, sViewsWithIds));
    }

    private PriceImageBinding(View view, Object[] bindings) {
        super(view,
                (View) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (WorkImageView) bindings[1]);

        this.overlayView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.priceFrame = frameLayout;
        this.imageFirst.setTag(null);
        this.image.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Overwrites the -1 field start with the initial-pass bit alone.
            mDirtyFlags = 0x8L;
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
    public final void setPrimaryClickListener(View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.j();
    }

    @Override
    public final void setSecondaryClickListener(View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        a(2);
        super.j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        // text has no setter here, and bit 0x2 in its mask 0xa is set by none of this file's
        // methods.
        String text = this.text;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        long dirtyFlags10 = dirtyFlags & 0xaL;
        long dirtyFlags12 = dirtyFlags & 0xcL;
        long dirtyFlags9 = dirtyFlags & 0x9L;
        // For example, after setSecondaryClickListener alone, dirtyFlags is 0x4. Only 0xc matches,
        // so only the first image view's listener changes.
        if (dirtyFlags9 != 0) {
            this.overlayView.setOnClickListener(primaryClickListener);
        }
        if (dirtyFlags12 != 0) {
            this.imageFirst.setOnClickListener(secondaryClickListener);
        }
        if (dirtyFlags10 != 0) {
            BindingAdapters.loadImage(this.image, text);
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
