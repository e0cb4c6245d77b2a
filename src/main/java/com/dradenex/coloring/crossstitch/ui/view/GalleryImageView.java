/*
 * An image view that, once it holds a bitmap, shrinks one of the offered dimensions so the view
 * matches the bitmap's aspect ratio and fits inside the offered box. FIT_XY then fills that box
 * without distortion.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class GalleryImageView extends AppCompatImageView {
    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null && (getDrawable() instanceof BitmapDrawable)) {
            int mw = View.MeasureSpec.getSize(widthMeasureSpec);
            int mh = View.MeasureSpec.getSize(heightMeasureSpec);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
            // The cross-multiplied test compares ratios without floating point. A 400×600 bitmap
            // in a 1000×1000 box gives 600000 > 400000, so the bitmap is taller in proportion and
            // the width shrinks.
            if (bitmapDrawable.getIntrinsicHeight() * mw > bitmapDrawable.getIntrinsicWidth() * mh) {
                // For that example, the width becomes 1000*400/600, which truncates to 666, and
                // the height stays 1000.
                mw = (mh * bitmapDrawable.getIntrinsicWidth()) / bitmapDrawable.getIntrinsicHeight();
            } else {
                // When the bitmap is wider in proportion, or the ratios are equal, the width is
                // kept and the height shrinks to match.
                mh = (mw * bitmapDrawable.getIntrinsicHeight()) / bitmapDrawable.getIntrinsicWidth();
            }
            setMeasuredDimension(mw, mh);
        }
    }
}
