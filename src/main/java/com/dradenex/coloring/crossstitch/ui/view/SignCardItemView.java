/*
 * Square card that paints a rounded backdrop behind two of its children: an opaque fill behind the
 * child with id child and a translucent white layer behind the child with id clear. The fill color
 * comes from setState, which then invalidates so that drawChild repaints with it.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dradenex.coloring.crossstitch.R;

public class SignCardItemView extends FrameLayout {
    public final int radius;
    /**
     * Reused by drawChild on every frame, so drawing allocates no new rectangle.
     */
    public final RectF bounds = new RectF();
    public final Paint fillPaint = new Paint();
    public final Paint clearPaint;
    public SignCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        radius = getResources().getDimensionPixelSize(R.dimen.dimen_2dp);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(0xffe5e1da);
        // Copying fillPaint carries over anti-aliasing and the round join and cap. Only the color
        // differs: white at alpha 0xb2 (178).
        clearPaint = new Paint(fillPaint);
        clearPaint.setColor(0xb2ffffff);
    }


    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if(child.getId() == R.id.child){
            // The backdrop spans the whole canvas rather than the child's bounds. It is drawn
            // before super.drawChild so the child paints over it.
            bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        }
        else if(child.getId() == R.id.clear){
            bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawRoundRect(bounds, radius, radius, clearPaint);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored, so a 120px width spec yields a 120x120 card.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    public void setHandler(Handler handler) {

    }

    public void setDateText(String text) {
        throw null;
    }

    public void setCoinsText(String text) {
        throw null;
    }

    public void setState(int style) {
        if (style == 1) {
            fillPaint.setColor(0xff2b252d);
            throw null;
        }
        else if (style == 2) {
            fillPaint.setColor(0xffff9a00);
            throw null;
        }
        else if (style == 3){
            fillPaint.setColor(0xffe5e2db);
            clearPaint.setAlpha(178);
            throw null;
        }
        else if (style == 4) {
            fillPaint.setColor(0xffe5e2db);
        }
        // Any style outside 1 to 4 leaves both paints unchanged and only triggers a redraw.
        invalidate();
    }
}
