/*
 * Binding for a frame that holds a work image and an overlay view, taken from a three-slot array
 * with no id map. The constructor sets bit 0x8, and b() then clears the overlay listener and hands
 * a null source to the image loader. Bits 0x1 and 0x2 would each select one of those two steps on
 * its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public final class ImageFrameBinding extends WorkImageBaseBinding {

    public final FrameLayout frame;

    public long mDirtyFlags = -1L;

    public ImageFrameBinding(View view) {
        this(view, r2.m_2.g(view, 3, null));
    }

    private ImageFrameBinding(View view, Object[] bindings) {
        super(view,
                (View) bindings[2],
                (WorkImageView) bindings[1]);

        this.overlay.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.frame = frameLayout;
        this.workImage.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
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
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Masks 0x9 and 0xa each join one view bit with the initial 0x8, so the first pass runs
        // both steps.
        long dirtyFlags9 = dirtyFlags & 0x9L;
        long dirtyFlags10 = dirtyFlags & 0xaL;

        if (dirtyFlags9 != 0) {
            this.overlay.setOnClickListener(null);
        }
        if (dirtyFlags10 != 0) {
            BindingAdapters.loadImage(this.workImage, (null));
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
