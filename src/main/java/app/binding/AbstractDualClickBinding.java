/*
 * Abstract base for an item that holds an overlay view, two image views and a work image, plus two
 * click listeners and a text string for subclasses to fill in. The four views are final and set
 * once by the constructor. The listeners and text are plain public fields with no change tracking
 * at this level.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public abstract class AbstractDualClickBinding extends r2.m_2 {

    public static final int DEFAULT_FLAG = 0;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public String text;
    public final View overlayView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final WorkImageView image;

    public AbstractDualClickBinding(View view, View overlayView,
                                       ImageView imageFirst, ImageView imageSecond,
                                       WorkImageView image) {
        super(null, view, 0);

        this.overlayView = overlayView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.image = image;
    }

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);


}
