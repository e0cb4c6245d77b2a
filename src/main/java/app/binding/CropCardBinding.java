/*
 * Binds a card item. Five setters each store a value, OR their own bit into mDirtyFlags under this
 * object's lock, and call a(...) and j(). b() then copies only the values whose bits are set onto
 * the photo, the text views, the overlay and the count view. Bit 0x80, set by the constructor, is
 * part of every mask, so the first pass updates every view. The field a setter writes and the view
 * it reaches do not always share a name, so follow the masks in b().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.BindingAdapters;
import scopes.ActivityScopes;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.CenterCropImageView;
import kotlin.jvm.internal.Intrinsics;

public final class CropCardBinding extends PhotoItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The group view is mapped by id to slot 6 of the seven-slot array; slots 0 to 5 hold the
        // card and the views cast in the next constructor.
        sViewsWithIds.put(R.id.new_group, 6);
    }

    /**
     * The -1 start value is replaced by 0x80 in the constructor body, so a new binding carries
     * only the initial-pass bit.
     */
    public long mDirtyFlags = -1L;

    public CropCardBinding(View view) {
        this(view, r2.m_2.g(view, 7, sViewsWithIds));
    }

    private CropCardBinding(View view, Object[] bindings) {
        super(view,
                (CenterCropImageView) bindings[1],
                (TextView) bindings[3],
                (View) bindings[5],
                (TextView) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[4]);
        this.photo.setTag(null);
        this.titleView.setTag(null);
        this.overlay.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x80L;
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
    public final void setTitle(String Text) {
        // The value is stored in title, which b() passes to the photo's image loader under mask
        // 0xa0.
        this.title = Text;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        a(10);

        super.j();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // Stored in label, which b() writes into titleView under mask 0x81.
        this.label = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        a(14);
        super.j();
    }

    @Override
    public final void setDescription(String Description) {
        // Shown in priceView when bit 0x4 is set, through mask 0x84.
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        a(17);
        super.j();
    }

    /** The group is open (unlocked, free or VIP): its price (countView) is hidden. */
    public final void setUnlocked(Boolean unlocked) {
        // A null value leaves the count view visible, because b() keeps flagValue false when the
        // field is null.
        this.enabled = unlocked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(0);
        super.j();
    }

    @Override
    public final void setLabel(String Label) {
        // Stored in subtitle, which b() writes into countView under mask 0xc0.
        this.subtitle = Label;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        a(19);
        super.j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the views are updated outside
            // it. A setter that runs meanwhile sets a bit for a later pass instead of losing its
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = label;
        Boolean flag = enabled;
        String description = this.description;
        View.OnClickListener clickHandler = this.clickHandler;
        String text = this.title;
        String label = this.subtitle;
        boolean flagValue = false;
        // Each mask pairs one setter bit with 0x80. For example, after only setDescription,
        // dirtyFlags is 0x4, so only dirtyFlags132 is non-zero and only priceView is refreshed. On
        // the first pass dirtyFlags is 0x80 and every mask matches.
        long dirtyFlags129 = dirtyFlags & 0x81L;
        long dirtyFlags130 = dirtyFlags & 0x82L;
        long dirtyFlags132 = dirtyFlags & 0x84L;
        // Bit 0x8 is set by none of this file's setters, and bit 0x10 appears in no mask.
        long dirtyFlags136 = dirtyFlags & 0x88L;
        long dirtyFlags192 = dirtyFlags & 0xc0L;

        if (dirtyFlags130 != 0) {
            if (flag != null) {
                flagValue = flag;
            }
        }
        long dirtyFlags160 = dirtyFlags & 0xa0L;
        if (dirtyFlags160 != 0) {
            BindingAdapters.loadImage(this.photo, text);
        }
        if (dirtyFlags129 != 0) {
            ActivityScopes.setText(this.titleView, subtitle);
        }
        if (dirtyFlags136 != 0) {
            this.overlay.setOnClickListener(clickHandler);

        }
        if (dirtyFlags132 != 0) {
            ActivityScopes.setText(this.priceView, description);
        }
        if (dirtyFlags130 != 0) {
            // hidden while the flag is set
            Intrinsics.checkNotNullParameter(this.countView, "view");
            // countView takes its visibility from the unlocked bit and its text from setLabel's
            // bit, so either one can change without redoing the other.
            this.countView.setVisibility(flagValue ? View.GONE : View.VISIBLE);
        }
        if (dirtyFlags192 != 0) {
            ActivityScopes.setText(this.countView, label);
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
