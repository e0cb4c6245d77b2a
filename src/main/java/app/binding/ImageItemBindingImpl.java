/*
 * Binds a click listener and an image string to a small item layout. The setter stores the value,
 * raises a bit in dirtyFlags and calls a() and j(). b() later takes and clears the flags under the
 * lock and updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import adapters.BindingAdapters;

import com.dradenex.coloring.crossstitch.R;

public final class ImageItemBindingImpl extends ImageItemBindingBase {

    // views
    public final FrameLayout rootLayout;
    // binding state
    public long dirtyFlags;

    public ImageItemBindingImpl(View root) {
        // No id map is passed, so the three slots are fixed: slot 0 is the root FrameLayout, slot
        // 1 the icon and slot 2 the clickable view.
        this(root, r2.m_2.g(root, 3, null));
    }

    private ImageItemBindingImpl(View root, Object[] bindings) {
        super(root, (View) bindings[2], (AppCompatImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.clickableView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is part of both masks used in b(), so the first pass applies both the listener
            // and the image.
            this.dirtyFlags = 4L;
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
        View.OnClickListener clickListener = this.clickListener;
        String contentDescription = this.contentDescription;
        // Mask 6 is the content-description bit 2 plus the initial bit 4; e.g. after
        // setContentDescription alone the flags are 2, so only the image is loaded and the
        // listener is left as it was.
        long contentFlags = dirtyFlags & 6L;
        if ((5L & dirtyFlags) != 0L) {
            clickableView.setOnClickListener(clickListener);
        }
        if (contentFlags != 0L) {
            BindingAdapters.loadImage(icon, contentDescription);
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
    public final void setContentDescription(String newContentDescription) {
        this.contentDescription = newContentDescription;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        a(10);
        j();
    }
}
