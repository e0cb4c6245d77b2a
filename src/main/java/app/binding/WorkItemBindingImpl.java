/*
 * Binds the item's title and subtitle image strings, an icon resource id and two click listeners
 * to its views. Each setter stores its value, sets one bit in dirtyFlags and calls a() and j().
 * b() takes and clears the flags under the lock, derives extra bits from the values, and updates
 * only the views whose bits are set. Bit 0x40 is set by the constructor and is part of every mask,
 * so the first pass applies all values.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public final class WorkItemBindingImpl extends WorkItemBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // views
    public final FrameLayout frame;
    // binding state
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.picthread, 6);
    }

    public WorkItemBindingImpl(View root) {
        this(root, r2.m_2.g(root, 7, viewIndexes));
    }

    private WorkItemBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root frame; slots 1 to 5 become preview, mainImage, overlayView, thumbnail
        // and badgeView.
        super(root, (WorkImageView) bindings[2], (TextView) bindings[5], (View) bindings[3], (ImageView) bindings[4], (WorkImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.mainImage.setTag(null);
        this.badgeView.setTag(null);
        this.overlayView.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.thumbnail.setTag(null);
        this.preview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        View.OnClickListener imageClickListener = this.imageClickListener;
        View.OnClickListener rootClickListener = this.rootClickListener;
        Integer iconResId = this.iconResId;
        String subtitle = this.subtitle;
        int iconRes = 0;
        // Bit 0x1 is the title. E.g. setTitle("a") leaves flags 0x1, gives titleFlags 1, adds
        // derived bit 0x400 for a non-null title and picks alpha 0.2. A null title adds 0x200 and
        // alpha 1.0 instead.
        long titleFlags = dirtyFlags & 0x41L;
        float previewAlpha;
        if (titleFlags != 0L) {
            boolean hasTitle = title != null;
            if (titleFlags != 0L) {
                dirtyFlags |= hasTitle ? 1024L : 512L;
            }
            previewAlpha = hasTitle ? 0.2F : 1.0F;
        } else {
            previewAlpha = 0.0F;
        }
        long iconFlags = dirtyFlags & 0x50L;
        boolean noIcon;
        if (iconFlags != 0L) {
            // A null id counts as 0, and 0 means no icon. E.g. a null id gives bit 0x100 and no
            // drawable, while a non-zero id gives bit 0x80, so the drawable is fetched below.
            iconRes = iconResId == null ? 0 : iconResId;
            noIcon = iconRes == 0;
            if (iconFlags != 0L) {
                // 0x80 marks that the icon drawable has to be loaded
                dirtyFlags |= noIcon ? 0x100L : 0x80L;
            }
        } else {
            noIcon = false;
        }
        long subtitleFlags = dirtyFlags & 0x60L;
        // Bit 0x80 is raised above only for a non-zero id, which keeps resource 0 away from
        // getDrawable.
        Drawable iconDrawable = (dirtyFlags & 0x80L) != 0L ? e.getContext().getDrawable(iconRes) : null;
        long backgroundFlags = dirtyFlags & 0x50L;
        // When the icon bits are set and the id is 0, the badge background is cleared to null
        // rather than left unchanged.
        Drawable background = backgroundFlags != 0L && !noIcon ? iconDrawable : null;
        if ((0x41L & dirtyFlags) != 0L) {
            BindingAdapters.loadImage(mainImage, title);
            if (r2.m_2.m >= 11) {
                preview.setAlpha(previewAlpha);
            }
        }
        if (backgroundFlags != 0L) {
            badgeView.setBackground(background);
        }
        // Bit 0x8 belongs to rootClickListener, bound to the overlay. Bit 0x4 below belongs to
        // imageClickListener, bound to the thumbnail.
        if ((0x48L & dirtyFlags) != 0L) {
            overlayView.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            thumbnail.setOnClickListener(imageClickListener);
        }
        // Bit 0x20 is the subtitle, loaded into the preview image whose alpha the title sets
        // above.
        if (subtitleFlags != 0L) {
            BindingAdapters.loadImage(preview, subtitle);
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

    @Override
    public final void setSubtitle(String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        a(10);
        j();
    }

    @Override
    public final void setIconResId(Integer newIconResId) {
        this.iconResId = newIconResId;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        a(22);
        j();
    }

    @Override
    public final void setImageClickListener(View.OnClickListener newImageClickListener) {
        this.imageClickListener = newImageClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        a(2);
        j();
    }

    @Override
    public final void setTitle(String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(26);
        j();
    }
}
