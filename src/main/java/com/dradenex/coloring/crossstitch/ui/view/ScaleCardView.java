/*
 * A CardView that prepares a fill Paint in CLEAR transfer mode and two cut rectangles in its
 * constructor, while its drawChild and onDraw pass straight to CardView.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

public class ScaleCardView extends CardView {
    public final Paint clearPaint;
    public final RectF bottomCutRect;
    public final RectF topCutRect;

    public ScaleCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.clearPaint = new Paint();
        this.clearPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        this.clearPaint.setStyle(Paint.Style.FILL);
        // With PorterDuff CLEAR, anything drawn with this paint sets destination pixels to fully
        // transparent, whatever colour the paint has.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.topCutRect = new RectF();
        this.bottomCutRect = new RectF();
        // Both rectangles are fixed in pixels: topCutRect spans x 250 to 500 and y 0 to 500, and
        // bottomCutRect spans x 0 to 500 and y 250 to 500.
        this.topCutRect.set(250.0F, 0.0F, 500.0F, 500.0F);
        this.bottomCutRect.set(0.0F, 250.0F, 500.0F, 500.0F);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
