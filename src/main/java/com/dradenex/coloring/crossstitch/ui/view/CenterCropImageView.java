/*
 * An image view whose scale type stays center-crop whatever value setScaleType receives, including
 * one set from a layout.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CenterCropImageView extends AppCompatImageView {
    public CenterCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
