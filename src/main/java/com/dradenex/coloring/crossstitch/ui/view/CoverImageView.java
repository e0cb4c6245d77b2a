package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that ignores the size its parent offers and sizes itself from the screen. Its
 * width is a clamped fraction of the screen width, and its height keeps a 1110:900 ratio to that
 * width.
 */
public class CoverImageView extends AppCompatImageView {
    private float getCoverWidthWeight() {
        // This is 0.4 of the screen height divided by the screen width. On a 2400×1080 screen it
        // is about 0.889, and 1.025 times that is about 0.911.
        float screenHeight =
                (getContext().getResources().getDisplayMetrics().heightPixels) * 0.4f / getContext().getResources().getDisplayMetrics().widthPixels;
        float result = screenHeight * 1.025f;
        result = result < 0.7f ? 0.7f : result;
        // After both checks the weight is at least 0.8 and has no upper limit.
        return result < 0.8f ? 0.8f : result;


    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int rawWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getCoverWidthWeight());
        // With a weight of 0.911 on a 1080-pixel-wide screen, the width is 984 and the height is
        // 984*1110/900, which truncates to 1213.
        setMeasuredDimension(rawWidth, (rawWidth * 1110) / 900);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
