/*
 * Abstract base for an item with an overlay view, one image view and a work image, plus two
 * listener fields and a text field for subclasses. Only setText and the secondary-listener setter
 * are declared abstract; the primary listener field has no setter at this level.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public abstract class AbstractTextImageBinding extends r2.m_2 {

    public static final int DEFAULT_FLAG = 0;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public String text;
    public final View overlayView;
    public final ImageView imageFirst;
    public final WorkImageView image;

    public AbstractTextImageBinding(View view, View overlayView,
                                       ImageView imageFirst, WorkImageView image) {
        super(null, view, 0);

        this.overlayView = overlayView;
        this.imageFirst = imageFirst;
        this.image = image;
    }

    public abstract void setText(String text);

    public abstract void setSecondaryClickListener(
            View.OnClickListener SecondaryClickListener);


}
