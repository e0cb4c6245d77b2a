/*
 * Binding for a frame with a work image, an overlay and one image view, filled from a four-slot
 * array with no id map. setText sets bit 0x2 and the secondary-listener setter sets bit 0x4. b()
 * loads the text into the work image, puts the secondary listener on the image view, and gives the
 * primary listener to the overlay under bit 0x1. The constructor's 0x8 bit makes the first pass
 * run all three steps.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public final class TextImageItemBinding extends AbstractTextImageBinding {

    public final FrameLayout frame;

    public long mDirtyFlags = -1L;

    public TextImageItemBinding(View view) {
        this(view, r2.m_2.g(view, 4, null));
    }

    private TextImageItemBinding(View view, Object[] bindings) {
        super(view,
                (View) bindings[2],
                (ImageView) bindings[3],
                (WorkImageView) bindings[1]);

        this.overlayView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.frame = frameLayout;
        this.imageFirst.setTag(null);
        this.image.setTag(null);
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
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(10);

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
        // primaryClickListener has no setter in this class, and its bit 0x1 is set by none of this
        // file's methods.
        View.OnClickListener PrimaryClickListener = this.primaryClickListener;
        String text = this.text;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        // For example, calling setText and then setSecondaryClickListener before a pass gives
        // dirtyFlags 0x6. Masks 0xa and 0xc match but 0x9 does not, so the overlay listener is
        // left alone.
        long dirtyFlags10 = dirtyFlags & 0xaL;
        long dirtyFlags12 = dirtyFlags & 0xcL;
        long dirtyFlags9 = dirtyFlags & 0x9L;
        if (dirtyFlags9 != 0) {
            this.overlayView.setOnClickListener(PrimaryClickListener);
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
