/*
 * A plain View that leaves measuring and detach handling to View. Its draw pass pushes and pops
 * one layer. setTextBmp does not keep the bitmap it receives and only asks for a redraw.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AnimColorView extends View {

    @Override
    public final void onDetachedFromWindow() {

        super.onDetachedFromWindow();

    }

    public AnimColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Saves a layer and restores it again, so the draw pass completes.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The bounds are all zero, so the layer covers no area. The restore that follows pops it
        // again, which keeps the canvas save stack balanced.
        canvas.saveLayer(0, 0, 0, 0, null);
        canvas.restore();
    }

    public final void setTextBmp(Bitmap bitmap) {


        // invalidate schedules a new onDraw call on the UI thread.
        invalidate();
    }
}
