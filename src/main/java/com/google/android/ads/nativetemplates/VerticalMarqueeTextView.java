/*
 * TextView subclass that holds a scroll speed behind getSpeed and setSpeed. Its computeScroll and
 * onDraw overrides only call the TextView versions, and setContinuousScrolling accepts a flag
 * without storing it.
 */
package com.google.android.ads.nativetemplates;

import android.graphics.Canvas;
import android.widget.TextView;

public class VerticalMarqueeTextView extends TextView {
    /**
     * Read and written only by the two accessors below.
     */
    public float speed;

    @Override
    public final void computeScroll() {
        super.computeScroll();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        throw null;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setContinuousScrolling(boolean continuousScrolling) {
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    protected VerticalMarqueeTextView() {
        super(null);
    }
}
