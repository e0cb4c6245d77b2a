/*
 * Frame that paints a rounded backdrop behind its child with id date, in a color chosen by
 * setState. The backdrop covers the whole canvas and uses the dimen_2dp resource as its corner
 * radius.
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

public class SignItemView extends FrameLayout {
    public final int radius;
    public final RectF bounds = new RectF();
    /**
     * A single paint for the backdrop; setState changes its color, and drawChild picks that up on
     * the next draw.
     */
    public final Paint paint = new Paint();

    public SignItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        radius = getResources().getDimensionPixelSize(R.dimen.dimen_2dp);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xffe5e1da);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child.getId() == R.id.date) {
            // Bounds come from the canvas, not the child. The fill is drawn before the child so
            // the date sits on top of it.
            bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
            paint.setColor(0xff2b252d);
            throw null;
        }
        else if (style == 2) {
            paint.setColor(0xffff9a00);
            throw null;
        }
        else if (style == 3){
            paint.setColor(0xffe5e2db);
            getResources().getDimensionPixelSize(R.dimen.sign_width_normal);
            throw null;
        }
        else if (style == 4) {
            paint.setColor(0xffe5e2db);
            getResources().getDimensionPixelOffset(R.dimen.sign_width_normal);
            throw null;
        }
        // Passing the current params back to setLayoutParams requests a new layout pass for this
        // view.
        setLayoutParams(getLayoutParams());
    }
}
