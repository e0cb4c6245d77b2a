/*
 * A View that draws one rectangle from mRect with mPaint, and whose setEnabled also shows or hides
 * its parent.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PreView extends View {
    private final RectF mRect = new RectF();
    private final Paint mPaint = new Paint();

    public PreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // getParent() must be a View here. Passing false sets the parent to GONE, which takes it
        // out of layout, and passing true makes it VISIBLE.
        super.setEnabled(enabled);
        ((View) getParent()).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
