/*
 * Draws a prize wheel: one pie slice per WheelItem in its colour, with its label bent along the
 * arc, an optional icon per slice, then an optional centre icon and a centre disc. The slices are
 * scaled and rotated about the centre of the bounds, while the centre parts are only scaled.
 * setBounds must run before draw, because it derives inset, innerSize, center and wheelRect from
 * the smaller side of the bounds. Callers assign the paints and the items, and draw does nothing
 * while rewards is null. KnittingAnimatorListener reads and writes animating, pendingIndex and
 * pendingReward.
 */
package app.pixelart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

import app.ads.AdManager;
import wheel.WheelItem;
import kotlin.jvm.internal.Intrinsics;

public final class RewardWheelDrawable extends Drawable {
    public boolean animating;
    public Paint backgroundPaint;
    public int backgroundColor;
    public int lastIndex;

    /**
     * 待处理的转盘扇形
     */
    public int pendingIndex;
    public Paint centerPaint;
    public Paint centerOutlinePaint;

    public float rotation;
    public float scale;
    public RectF wheelRect;
    public Paint textPaint;
    public Paint slicePaint;

    /**
     * 转盘扇形
     */
    public List<WheelItem> rewards;
    public Drawable centerIcon;
    public RewardTarget pendingReward;
    public int inset;
    public int innerSize;
    public int center;
    public Bitmap sliceIcon;

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.rewards == null) {
            return;
        }
        canvas.save();
        Matrix m = new Matrix();

        // canvas.setMatrix replaces the whole canvas matrix with a translate to the bounds, then a
        // scale and a rotation about the centre of the bounds.
        m.setTranslate(getBounds().left, getBounds().top);
        m.postScale(scale, scale, getBounds().centerX(), getBounds().centerY());
        m.postRotate(rotation, getBounds().centerX(), getBounds().centerY());
        canvas.setMatrix(m);
        // -1 means no background circle
        if (backgroundColor != -1) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            canvas.drawCircle(center, center, center, backgroundPaint);
        }

        // Each slice's sweep is 360 divided by the item count; 8 items give 45°. Slices start at
        // 0°, the 3 o'clock direction, and advance clockwise. An empty list gives Infinity, but
        // the loop then does not run.
        float count = 360f / rewards.size();
        float start = 0f;
        for (int i = 0; i < rewards.size(); i++) {
            final int color = rewards.get(i).getColor();
            slicePaint.setColor(color);
            canvas.drawArc(wheelRect, start, count, true, slicePaint);

            final String topText = rewards.get(i).getLabel();
            // When the colour's luminance is at most 0.3 the label is white, otherwise black.
            final int textColor = androidx.core.graphics.ColorUtils.calculateLuminance(color) <= 0.3 ? Color.WHITE : Color.BLACK;
            Path path = new Path();
            path.addArc(wheelRect, start, count);
            final float length = textPaint.measureText(topText);
            // This is half of one slice's arc length on a circle of diameter innerSize, π·d/n/2;
            // innerSize 400 with 8 slices gives about 78.5. Subtracting half the text width
            // centres the label along the arc.
            final double hdOffset = Math.PI * innerSize / rewards.size() / 2;
            // The label sits one sixth of innerSize from the arc, less half the text size;
            // innerSize 400 and text size 30 give 66.7 − 15 = 51.7.
            final float vtOffset = (innerSize / 2f) / 3f;
            textPaint.setColor(textColor);
            canvas.drawTextOnPath(
                    topText,
                    path,
                    (int) (hdOffset - length / 2),
                    vtOffset - textPaint.getTextSize() / 2,
                    textPaint);

            if (sliceIcon != null) {
                int iconSize = sliceIcon.getWidth();
                // The icon's anchor lies on the slice bisector, innerSize / 4 from the centre,
                // using integer division. For slice 0 of 8, the bisector is at 22.5°.
                float offsetAngle = (float) (start + (count / 2f));
                offsetAngle = (float) (offsetAngle * Math.PI / 180);
                double x = center + (innerSize / 2 / 2) * Math.cos(offsetAngle);
                double y = center + (innerSize / 2 / 2) * Math.sin(offsetAngle);
                Matrix tempMatrix = new Matrix();
                // The icon is shrunk to 75% and turned by its slice's start angle before being
                // moved toward the anchor point.
                tempMatrix.postScale(0.75f, 0.75f);
                tempMatrix.postRotate(start - 0f, iconSize / 2f, iconSize / 2f);
                tempMatrix.postTranslate((float) x - iconSize / 2, (float) y - iconSize / 2);
                canvas.drawBitmap(sliceIcon, tempMatrix, null);
            }

            start += count;
        }

        // The matrix is rebuilt without rotation, so the centre icon and disc stay upright while
        // the wheel spins.
        m.setTranslate(getBounds().left, getBounds().top);
        m.postScale(scale, scale, getBounds().centerX(), getBounds().centerY());
        canvas.setMatrix(m);

        // The centre icon is skipped while scale is 0.5 or less. Otherwise it is centred
        // horizontally and straddles y 0, the top edge in the wheel's coordinates.
        if (scale > 0.5f && centerIcon != null) {
            int left = getIntrinsicWidth() / 2 - centerIcon.getIntrinsicWidth() / 2;
            int top = -centerIcon.getIntrinsicHeight() / 2;
            int right = getIntrinsicWidth() / 2 + centerIcon.getIntrinsicWidth() / 2;
            int bottom = centerIcon.getIntrinsicHeight() / 2;
            centerIcon.setBounds(left, top, right, bottom);
            centerIcon.draw(canvas);
        }

        // The disc radius is one tenth of the bounds width; the fill is drawn before the outline.
        canvas.drawCircle(center, center, getBounds().width() / 10f, centerPaint);
        canvas.drawCircle(center, center, getBounds().width() / 10f, centerOutlinePaint);

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public void setBounds(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.setBounds(bounds);
        // The smaller side keeps the wheel circular. For example, 500×600 bounds with a 4dp inset
        // of 8px (density 2) give innerSize 484, center 250 and a wheelRect from 8 to 492, whose
        // centre coincides with center.
        int outerSize = Math.min(bounds.width(), bounds.height());
        // The 4dp inset is converted with the application context's display metrics, which
        // AdManager.getAppContext must supply.
        inset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                AdManager.getAppContext().getResources().getDisplayMetrics()
        );
        innerSize = outerSize - inset * 2;
        center = outerSize / 2;
        wheelRect = new RectF(inset, inset, inset + innerSize, inset + innerSize);
    }
}
