/*
 * Highlights its bounds with a translucent white fill under a thin yellow outline whose width
 * comes from a 1dp dimension. Callers' alpha and colour filter reach only the fill paint; the
 * outline keeps its own settings.
 */
package app.pixelart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dradenex.coloring.crossstitch.R;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionHighlightDrawable extends Drawable {
    public final Paint fillPaint;
    public final Paint strokePaint;

    public SelectionHighlightDrawable() {
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        // 76 is about 30% of 255.
        fillPaint.setAlpha(76);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAlpha(127);
        strokePaint.setColor(Color.YELLOW);
        strokePaint.setStyle(Paint.Style.STROKE);
        // getDimensionPixelOffset truncates to whole pixels. A stroke is centred on the rectangle
        // edge, so half its width falls outside the bounds.
        strokePaint.setStrokeWidth( AdManager.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rectF = new RectF(this.getBounds());
        // The fill is drawn first so the outline sits on top of it.
        canvas.drawRect(getBounds(), fillPaint);
        canvas.drawRect(getBounds(), strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The caller's alpha replaces the initial fill alpha of 76.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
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
