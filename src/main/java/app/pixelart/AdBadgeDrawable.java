/*
 * Draws a small badge: a red rounded rectangle filling the bounds with a bold white "AD" centred
 * on it. The text is measured once in the constructor, so the intrinsic size and the baseline
 * offset stay fixed. draw uses the current bounds and a 2dp corner radius that it reads on every
 * call.
 */
package app.pixelart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dradenex.coloring.crossstitch.R;
import kotlin.jvm.internal.Intrinsics;

public final class AdBadgeDrawable extends Drawable {
    public final String text = "AD";

    public final Resources resources;

    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final float textBaseline;
    public final int textWidth;
    public final int textHeight;

    public AdBadgeDrawable(Resources resources) {
        this.resources = resources;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and it is set on both paints.
        Paint paint = new Paint(1);
        this.textPaint = paint;
        Paint paint2 = new Paint(1);
        this.backgroundPaint = paint2;
        // -65536 equals Color.RED and -1 equals Color.WHITE.
        paint2.setColor(-65536);
        paint.setColor(-1);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimension(R.dimen.dimen_12dp));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // This is the distance from the vertical centre down to the baseline that centres the
        // ascent-descent box. For example, ascent -28 and descent 8 give 36 × 0.5 − 8 = 10.
        textBaseline = ((metrics.descent - metrics.ascent) * 0.5F) - metrics.descent;
        // Adding 0.5 before the int cast rounds the width to the nearest pixel.
        textWidth = (int) (paint.measureText(text, 0, text.length()) + 0.5);
        // getFontMetricsInt(null) returns the font's line spacing, which serves as the intrinsic
        // height.
        textHeight = paint.getFontMetricsInt(null);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float radius = resources.getDimension(R.dimen.dimen_2dp);
        // The background fills whatever bounds are set, so it grows beyond the text if the bounds
        // exceed the intrinsic size.
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, backgroundPaint);
        canvas.drawText(text, 0, text.length(), getBounds().centerX(), getBounds().centerY() + textBaseline, textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return textHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return textWidth;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the text paint takes alpha and the colour filter; the red background is unaffected.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }
}
