/*
 * An image view that, once it holds a bitmap, keeps the width it is offered and sets its height
 * from a fixed ratio that the portrait flag selects. Its scale type is locked to center-crop, so
 * the image fills that box.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CategoryImageView extends AppCompatImageView {
    public boolean portrait = true;

    public CategoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Drawables that are not bitmaps keep the size from super.onMeasure.
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);


            // Turning filtering off scales the pixels without smoothing.
            drawable.setFilterBitmap(false);
            // Integer division truncates. A width of 1080 gives a height of 607 in portrait and
            // 357 otherwise (1080*678/2048).
            setMeasuredDimension(width, this.portrait ? (width * 9) / 16 : (width * 678) / 2048);
        }
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }



    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // The argument is ignored, so neither layout attributes nor code can set any other scale
        // type.
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

}
