/*
 * Fills its bounds with a solid colour, set up in the constructor by the mode argument. Mode 1
 * uses black at alpha 30 drawn directly. Any other value uses anti-aliased opaque white, and mode
 * 0 additionally draws into a saved layer. draw reads only the paint, so the visible colour is
 * whatever the paint holds.
 */
package app.pixelart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ColorFillDrawable extends Drawable {

    /**
     * 1 selects translucent black; 0 selects white drawn through a layer; any other value selects
     * white drawn directly.
     */
    public final int mode;

    public final Paint paint;

    public int color;

    public ColorFillDrawable(int graphicMode) {
        this.mode = graphicMode;
        switch (graphicMode) {
            case 1: {
                Paint paint = new Paint();
                this.paint = paint;
                this.color = Color.BLACK;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.color);
                // setColor also sets alpha from the colour, so alpha 30 must be applied after it
                // or black would be opaque.
                paint.setAlpha(30);
                break;
            }
            default: {
                Paint paint = new Paint();
                this.paint = paint;
                this.color = Color.WHITE;
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.color);
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint paint = this.paint;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                // In mode 0 only, the rectangle goes into an offscreen layer bounded by the
                // drawable, which is composited onto the canvas on restore.
                int count = canvas.saveLayer(new RectF(getBounds()), null);
                canvas.drawRect(getBounds(), paint);
                canvas.restoreToCount(count);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                // Mode 1, and every value except 0, draws straight onto the canvas.
                canvas.drawRect(getBounds(), paint);
                break;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        final Paint paint = this.paint;
        switch (mode) {
            case 1: {
                // Both branches are identical; in mode 1 the caller's alpha replaces the initial
                // 30.
                paint.setAlpha(alpha);
                break;
            }
            default: {
                paint.setAlpha(alpha);
                break;
            }
        }

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        final Paint paint = this.paint;
        switch (mode) {
            case 1: {
                paint.setColorFilter(colorFilter);
                break;
            }
            default: {
                paint.setColorFilter(colorFilter);
                break;
            }
        }

    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public int getIntrinsicHeight() {
        // Both branches return the bounds size, which is 0 before setBounds.
        switch (mode) {
            case 1: {
                return getBounds().height();
            }
            default:{
                return getBounds().height();
            }
            }
    }

    @Override
    public int getIntrinsicWidth() {
        switch (mode) {
            case 1: {
                return getBounds().width();
            }
            default:{
                return getBounds().width();
            }
            }
    }

}
