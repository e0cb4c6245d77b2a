/*
 * View that draws a PixelArtDrawable scaled to fit its measure spec while keeping the drawable's
 * own view aspect ratio. setDrawable stores the drawable and requests layout, onMeasure picks the
 * fitted size and resizes the drawable to it, and onDraw paints it. Detaching recycles the
 * drawable's bitmaps and drops the reference, so after reattaching nothing is drawn until
 * setDrawable is called again.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.pixelart.PixelArtDrawable;

/**
 * The type Video preview.
 *
 * @see View
 */
public final class VideoPreview extends View {


    public PixelArtDrawable drawable;


    public VideoPreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * On detached from window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawable != null) {
            drawable.recycleBitmaps();
        }
        drawable = null;
    }


    /**
     * On draw.
     *
     * @param canvas the canvas
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }


    /**
     * On measure.
     *
     * @param widthMeasureSpec  the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int resultWidth;
        int resultHeight;
        // The default measurement stays when there is no drawable or when either of its view
        // dimensions is not positive.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawable != null) {
            if (drawable.getViewWidth() > 0) {
                if (drawable.getViewHeight() > 0) {
                    int sourceWidth = MeasureSpec.getSize(widthMeasureSpec);
                    int sourceHeight = MeasureSpec.getSize(heightMeasureSpec);
                    int heightBySourceWidth = drawable.getViewHeight() * sourceWidth;
                    // The ratios are compared without dividing. For an 800x600 spec and a 400x400
                    // drawable, 320000 > 240000, so the height is the limit and the result is
                    // 600x600.
                    if (heightBySourceWidth > drawable.getViewWidth() * sourceHeight) {
                        resultWidth = (sourceHeight * drawable.getViewWidth()) / drawable.getViewHeight();
                        resultHeight = sourceHeight;
                    }
                    else {
                        resultHeight = (sourceWidth * drawable.getViewHeight()) / drawable.getViewWidth();
                        resultWidth = sourceWidth;
                    }
                    setMeasuredDimension(resultWidth, resultHeight);
                    // A spec with a zero side gives a zero result. That result is kept as the
                    // measured size but is never passed to resize.
                    if (resultWidth > 0 && resultHeight > 0) {
                        drawable.resize(resultWidth, resultHeight);
                    }
                }
            }
        }
    }


    /**
     * Sets drawable.
     *
     * @param drawable the new drawable
     */
    public final void setDrawable(PixelArtDrawable drawable) {
        this.drawable = drawable;
        requestLayout();
    }
}
