/*
 * Draws a bitmap stretched to the bounds and then erases clipRect from it, leaving a transparent
 * hole. Both steps happen inside an offscreen layer, so the DST_OUT erase removes only the
 * bitmap's pixels and not what is already on the canvas. Callers assign bitmap and clipRect
 * directly; with a null bitmap only the erase runs, and an empty clipRect erases nothing.
 */
package app.pixelart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapEraseDrawable extends Drawable {
    public Bitmap bitmap;
    public final Paint maskPaint;
    public RectF clipRect;

    public BitmapEraseDrawable() {
        // Starts as an empty rectangle, so nothing is erased until a caller sets one.
        clipRect = new RectF(0f, 0f, 0f, 0f);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeJoin(Paint.Join.ROUND);
        maskPaint.setStrokeCap(Paint.Cap.ROUND);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rectF = new RectF(this.getBounds());
        // Without this layer, DST_OUT would also clear content drawn earlier on the destination
        // canvas.
        int cnt1 = canvas.saveLayer(rectF, null);
        Paint paint = maskPaint;
        // The paint is left in DST_OUT mode by the previous draw, so it must be reset before
        // drawing the bitmap.
        paint.setXfermode(null);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rectF, paint);
        }
        // punch the clip rect out of the bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // clipRect is in canvas coordinates, not relative to the bounds.
        canvas.drawRect(clipRect, paint);

        // Restoring composites the layer, hole included, onto the canvas.
        canvas.restoreToCount(cnt1);
    }

    @Override
    public void setAlpha(int alpha) {
        maskPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        maskPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public int getIntrinsicHeight() {
        // Intrinsic size mirrors the bounds, so it is 0 until setBounds is called.
        return getBounds().height();

    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

}
