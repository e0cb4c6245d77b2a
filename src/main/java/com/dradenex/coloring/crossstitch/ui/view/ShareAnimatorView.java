/*
 * Allocates an ARGB_8888 bitmap at a whole-number multiple of a source bitmap's size and draws it
 * stretched over the view. setPixelBitmap stores the source, and onMeasure derives scale,
 * scaledWidth and scaledHeight from the measured size. onDraw copies scaledBitmap from srcRect
 * into dstRect and ignores any Throwable.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ShareAnimatorView extends View {
    public ShareAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List orderList;
    public Bitmap sourceBitmap;
    public Bitmap scaledBitmap;
    public Rect dstRect;
    public int scale;
    public int scaledHeight;
    public int scaledWidth;
    public Rect srcRect;

    /**
     * Only the source is stored here; scale and the buffer are not updated until the next
     * onMeasure.
     */
    public void setPixelBitmap(Bitmap pixelBitmap) {
        this.sourceBitmap = pixelBitmap;
        pixelBitmap.getHeight();
        pixelBitmap.getWidth();
    }

    public void setOrderList(List<Integer> list) {
        this.orderList = list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.scaledBitmap != null) {
            try {
                canvas.drawBitmap(this.scaledBitmap, this.srcRect, this.dstRect, null);
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int l_left = MeasureSpec.getSize(widthMeasureSpec);
        int t_top = MeasureSpec.getSize(heightMeasureSpec);
        // This is skipped when either measured size is 0 or no source is set, and onDraw draws
        // nothing while scaledBitmap is still null.
        if (l_left > 0 && t_top > 0 && this.sourceBitmap != null) {
            // Smallest integer scale at which the pixel bitmap covers the whole view
            this.scale = Math.max(l_left / this.sourceBitmap.getWidth() + 1, t_top / this.sourceBitmap.getHeight() + 1);
            // Example: a 1080x1920 view and a 100x150 source give max(10 + 1, 12 + 1) = 13, so the
            // buffer is 1300x1950. An exact fit still gains one step, since 1000 / 100 + 1 is 11.
            this.scaledWidth = this.sourceBitmap.getWidth() * this.scale;
            this.scaledHeight = this.sourceBitmap.getHeight() * this.scale;
            // A new buffer and new rectangles are made only on the first measure or when the
            // scaled size changes, so repeated passes at one size reuse them.
            if (this.scaledBitmap == null || this.scaledBitmap.getWidth() != this.scaledWidth || this.scaledBitmap.getHeight() != this.scaledHeight) {
                this.scaledBitmap = Bitmap.createBitmap(this.scaledWidth, this.scaledHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.scaledBitmap);
                this.srcRect = new Rect(0, 0, this.scaledWidth, this.scaledHeight);
                this.dstRect = new Rect(0, 0, l_left, t_top);
            }
        }
    }
}
