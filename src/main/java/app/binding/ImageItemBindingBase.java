/*
 * Base holder for a single image item. It keeps the clickable view and icon as final fields, and
 * the click listener and content description as variables that the subclass reads when it binds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageItemBindingBase extends r2.m_2 {
    public static final int ZERO;

    // views
    public final View clickableView;
    public final AppCompatImageView icon;
    // variables
    public View.OnClickListener clickListener;
    public String contentDescription;

    static {
        ZERO = 0;
    }

    public ImageItemBindingBase(View root, View clickableView, AppCompatImageView icon) {
        super(null, root, 0);
        this.clickableView = clickableView;
        this.icon = icon;
    }

    public abstract void setContentDescription(String newContentDescription);
}
