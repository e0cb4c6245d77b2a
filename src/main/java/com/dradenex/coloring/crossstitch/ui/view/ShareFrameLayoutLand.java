/*
 * Sizes the frame to the aspect ratio of the bitmap shown by its child ImageView with id img, so
 * the image keeps its shape inside whatever space the parent offers. Measuring first runs the
 * normal FrameLayout pass, then shrinks one side to fit and writes the result into every child's
 * layout params.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradenex.coloring.crossstitch.R;

public class ShareFrameLayoutLand extends FrameLayout {
    /**
     * Instantiates a new share frame layout land.
     */
    protected ShareFrameLayoutLand() {
        super(null);
    }

    /**
     * Instantiates a new share frame layout land in code.
     */
    public ShareFrameLayoutLand(Context context) {
        super(context);
    }

    /**
     * Instantiates a new share frame layout land when inflated from XML.
     */
    public ShareFrameLayoutLand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            final float offset = 0;
            canvas.drawBitmap(null, offset, offset, null);
            canvas.drawBitmap(null, getWidth(), offset, null);
            canvas.drawBitmap(null, offset, getHeight(), null);
            canvas.drawBitmap(null, getWidth(), getHeight(), null);
        } catch(Throwable e){}
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ImageView img = findViewById(R.id.img);
        // If there is no such ImageView, no drawable, or a drawable not backed by a bitmap, the
        // size from super.onMeasure stands unchanged.
        if(img != null && img.getDrawable() != null && img.getDrawable() instanceof BitmapDrawable) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            BitmapDrawable d = (BitmapDrawable) img.getDrawable();
            // The ratios are compared by cross-multiplying instead of dividing floats. For a
            // 1000x500 spec and a 400x300 bitmap, 300000 > 200000, so the width shrinks to
            // 500*400/300 = 666 and the frame becomes 666x500.
            if (w * d.getIntrinsicHeight() > h * d.getIntrinsicWidth()) {
                w = h * d.getIntrinsicWidth() / d.getIntrinsicHeight();
            }
            else {
                h = w * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            }
            setMeasuredDimension(w, h);
            // Children were already measured inside super.onMeasure, so these new sizes apply when
            // they are next measured.
            for(int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
                params.width = w;
                params.height = h;
            }
        }
    }
}
