/*
 * A FrameLayout that draws every child normally and, after the child with id R.id.img, makes four
 * more drawBitmap calls at (0,0), (width,0), (0,height) and (width,height). Any Throwable from
 * those calls is caught, and super.drawChild's result is returned unchanged.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dradenex.coloring.crossstitch.R;

public class ShareFrameLayout extends FrameLayout {
    protected ShareFrameLayout() {
        super(null);
    }

    public ShareFrameLayout(Context context) {
        super(context);
    }

    public ShareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // Matching on the id means the extra calls run only after that child, and so on top of it;
        // the other children draw as usual.
        if (child.getId() == R.id.img) {
            try {
                Paint difPaint = null;
                float offset = 0.0F;
                canvas.drawBitmap(null, offset, offset, difPaint);
                canvas.drawBitmap(null, (float) this.getWidth(), offset, difPaint);
                canvas.drawBitmap(null, offset, (float) this.getHeight(), difPaint);
                canvas.drawBitmap(null, (float) this.getWidth(), (float) this.getHeight(), difPaint);
            } catch (Throwable ignored) {

            }
        }

        return ret;
    }
}
