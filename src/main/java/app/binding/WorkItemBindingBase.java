/*
 * Base holder for an item with two WorkImageView images, a badge text, an overlay view and a
 * thumbnail. It also holds variables for title, subtitle, icon resource and two click listeners,
 * which the subclass reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public abstract class WorkItemBindingBase extends r2.m_2 {
    public static final int ZERO;

    // views
    public final WorkImageView mainImage;
    public final TextView badgeView;
    public final View overlayView;
    public final ImageView thumbnail;
    public final WorkImageView preview;
    // variables
    public String title;
    public View.OnClickListener imageClickListener;
    public View.OnClickListener rootClickListener;
    /**
     * Boxed so it can be null; the subclass treats null the same as 0, meaning no icon.
     */
    public Integer iconResId;
    public String subtitle;

    static {
        ZERO = 0;
    }

    public WorkItemBindingBase(View root, WorkImageView mainImage, TextView badgeView, View overlayView, ImageView thumbnail, WorkImageView preview) {
        super(null, root, 0);
        this.mainImage = mainImage;
        this.badgeView = badgeView;
        this.overlayView = overlayView;
        this.thumbnail = thumbnail;
        this.preview = preview;
    }

    public abstract void setIconResId(Integer newIconResId);

    public abstract void setImageClickListener(View.OnClickListener newImageClickListener);

    public abstract void setSubtitle(String newSubtitle);

    public abstract void setTitle(String newTitle);
}
