/*
 * A View that keeps a bitmap given through setPixelBitmap, works out canvas-sized rectangles in
 * onDraw only while that bitmap is set, and catches any Throwable raised during drawing.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ShareAnimatorBgView extends View {
    public ShareAnimatorBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap pixelBitmap;

    public void setPixelBitmap(Bitmap pixelBitmap) {
        this.pixelBitmap = pixelBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            if (this.pixelBitmap != null) {
                Rect SrcRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                Rect DestRect = new Rect();
                int halfW = canvas.getWidth() / 2;
            }
        } catch (Throwable ignored) {

        }
    }
}
