/*
 * Binding for a card with an image view and a mask view. The click-listener setter stores the
 * listener and sets bit 0x1, and b() attaches it to the card and loads the text field into the
 * image view. The constructor sets bit 0x4, which is in both masks, so the first pass applies
 * both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import binding.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;

public final class MaskCardBinding extends AbstractClickBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The mask view is mapped by id to slot 2 of the three-slot array; the card and the image
        // view fill slots 0 and 1.
        sViewsWithIds.put(R.id.mask, 2);
    }

    public final CardView card;

    public long mDirtyFlags = -1L;

    public MaskCardBinding(View view) {
        this(view, r2.m_2.g(view, 3, sViewsWithIds));
    }

    private MaskCardBinding(View view, Object[] bindings) {
        super(view,
                (View) bindings[2],
                (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        this.card = cardView;
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Overwrites the -1 field start so that only the initial-pass bit remains.
            mDirtyFlags = 0x4L;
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
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // text has no setter in this file, and bit 0x2, which gates its image load together with
        // 0x4, is set by none of this file's methods.
        String text = this.text;
        long dirtyFlags6 = dirtyFlags & 0x6L;
        long dirtyFlags5 = dirtyFlags & 0x5L;
        if (dirtyFlags6 != 0) {
            BindingAdapters.loadImage(this.imageView, text);
        }
        if (dirtyFlags5 != 0) {
            // The listener goes on the card itself, not on the mask view.
            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
