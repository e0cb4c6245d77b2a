/*
 * Abstract base for a layout with an image view and a mask view. Subclasses supply the click
 * listener and text, which stay mutable public fields, while both views are final and fixed at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class AbstractClickBinding extends r2.m_2 {

    public static final int DEFAULT_FLAG = 0;
    public View.OnClickListener clickListener;
    public String text;
    public final AppCompatImageView imageView;
    public final View maskView;

    public AbstractClickBinding(View view, View maskView,
                                   AppCompatImageView imageView) {
        super(null, view, 0);

        this.imageView = imageView;
        this.maskView = maskView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);


}
