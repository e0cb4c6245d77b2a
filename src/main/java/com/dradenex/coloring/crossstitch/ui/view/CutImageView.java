/*
 * An image view that draws a rounded outline under its image while it is both selected and
 * enabled. The paint and the rectangle are set up once from dimension resources. The rectangle is
 * fixed in pixels from the 6dp and 40dp dimensions and does not follow the view's measured size.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dradenex.coloring.crossstitch.R;

public class CutImageView extends AppCompatImageView {
    public final RectF bounds;
    public final float radius;
    public final Paint strokePaint;

    public CutImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.strokePaint = new Paint();
        float dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimen_2dp);
        // The corner radius is the 2dp dimension converted to whole pixels.
        this.radius = dimensionPixelSize;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
        this.strokePaint.setColor(-593330);
        int insetPx = getResources().getDimensionPixelSize(R.dimen.dimen_6dp);
        int sizePx = getResources().getDimensionPixelSize(R.dimen.dimen_40dp);
        float inset = insetPx;
        // The right and bottom edges are sizePx minus insetPx, not a width. At density 2 the inset
        // is 12 and the size is 80, which gives a rectangle from 12,12 to 68,68.
        this.bounds = new RectF(inset, inset, sizePx - insetPx, sizePx - insetPx);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both conditions must hold. A selected view that is disabled draws no outline.
        if (isSelected() && isEnabled()) {
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.strokePaint);
        }
        // The outline is drawn before super.onDraw, so the image paints over it wherever the two
        // overlap.
        super.onDraw(canvas);
    }


}
