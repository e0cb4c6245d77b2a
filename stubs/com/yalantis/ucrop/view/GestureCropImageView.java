// Stand-in for uCrop's GestureCropImageView, with the members (under their R8 names) the app's gesture listeners call (not served here).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that pans and zooms its picture by its image matrix. */
public class GestureCropImageView extends ImageView {
    /** The pinch centre. */
    public float c0;
    public float d0;
    /** The running zoom animation, if any. */
    public Runnable Q;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        return scale;
    }

    public float getMaxScale() {
        // Fixed at 10 here, while uCrop derives the maximum from the image and crop bounds.
        return 10f;
    }

    /** The scale a double tap zooms to: 2.5 times the current one. */
    public float getDoubleTapTargetScale() {
        return scale * 2.5f;
    }

    /** Scales by the factor about the point, within the maximum scale. */
    public void j(float factor, float px, float py) {
        if (scale * factor > getMaxScale()) {
            factor = getMaxScale() / scale;
        }
        scale *= factor;
        matrix.postScale(factor, factor, px, py);
        setImageMatrix(matrix);
    }

    /** Moves the picture by the distance. */
    public void f(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
