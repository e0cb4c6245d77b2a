/*
 * An image view that stretches its bitmap with FIT_XY and, once it holds a bitmap, sets its height
 * from the bitmap's aspect ratio at the offered width, so the stretch keeps the bitmap's
 * proportions.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class FitImageView extends AppCompatImageView {
    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);


            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bmp = bitmapDrawable.getBitmap();

            // With filtering off, the bitmap is scaled without smoothing.
            drawable.setFilterBitmap(false);
            // A 400×300 bitmap at a width of 1080 gives a height of 300*1080/400 = 810. A bitmap
            // of width 0 would throw ArithmeticException here.
            setMeasuredDimension(width, (bmp.getHeight() * width) / bmp.getWidth());
        }
    }
}
