package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The type Square image view.
 *
 * @see AppCompatImageView
 */
public class SquareImageView extends AppCompatImageView {
    /**
     * Instantiates a new Square image view.
     */
    protected SquareImageView() {
        super(null, null);
    }

    /**
     * Instantiates a new Square image view.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width spec is passed for both dimensions, so the view is always square and the height
     * spec has no effect.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }
}
