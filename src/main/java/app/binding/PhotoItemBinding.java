/*
 * Abstract base for a photo item that keeps a label, four image views and an overlay view. All six
 * are final and set once, after the root view is handed to the parent constructor. It declares no
 * setters or listener fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class PhotoItemBinding extends r2.m_2 {

    public final TextView labelView;

    public final AppCompatImageView imageFirst;

    public final AppCompatImageView imageSecond;

    public final AppCompatImageView imageThird;

    public final AppCompatImageView imageFourth;

    public final View overlayView;

    public PhotoItemBinding(View view, TextView labelView,
                               AppCompatImageView imageFirst,
                               AppCompatImageView imageSecond, AppCompatImageView imageThird,
                               AppCompatImageView imageFourth, View overlayView) {
        super(null, view, 0);
        this.labelView = labelView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.overlayView = overlayView;
    }
}
