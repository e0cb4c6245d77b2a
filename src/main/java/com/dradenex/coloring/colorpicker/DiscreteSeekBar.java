package com.dradenex.coloring.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import s6.d_2;

/**
 * A slider over 0..max drawn as a track with a round thumb; the colour sliders replace the track
 * with their gradients and colour the thumb (e).
 */
public class DiscreteSeekBar extends View {
    /** Told each progress change; fromUser when it came from a touch. */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }

    public final d_2 indicatorDrawable = new d_2();
    private Drawable trackDrawable = new ColorDrawable(0xFFCCCCCC);
    private OnProgressChangeListener listener;
    private int max = 100;
    private int progress;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the thumb (the indicator colour is the same one here). */
    public void e(int thumbColor, int indicatorColor) {
        indicatorDrawable.setColor(thumbColor);
        invalidate();
    }

    public void setMax(int max) {
        // The current progress is left as it is; only the next setProgress clamps it to the new
        // max.
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Values are clamped to 0..max, so with max 100, -5 becomes 0 and 130 becomes 100. An
        // unchanged value returns early, so the listener is not told twice.
        value = Math.max(0, Math.min(max, value));
        if (value == progress) return;
        progress = value;
        if (listener != null) listener.onProgressChanged(this, value, fromUser);
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    public void setTrackDrawable(Drawable drawable) {
        trackDrawable = drawable;
        // The new drawable gets bounds now, because onSizeChanged runs only when the size changes.
        boundTrack(getWidth(), getHeight());
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundTrack(w, h);
    }

    /** The track spans the width less half the height at each end, and the middle third of the height. */
    private void boundTrack(int w, int h) {
        trackDrawable.setBounds(h / 2, h / 3, w - h / 2, h - h / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        trackDrawable.draw(canvas);
        int h = getHeight();
        // The thumb centre runs from h/2 to width - h/2. With width 300, height 40 and progress 50
        // of 100, x = 20 + 260 * 50 / 100 = 150. With max 0 the thumb stays at the start, avoiding
        // a division by zero.
        int x = h / 2 + (max == 0 ? 0 : (getWidth() - h) * progress / max);
        indicatorDrawable.setBounds(x - h / 2, 0, x + h / 2, h);
        indicatorDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int h = getHeight();
        // Kept at least 1, so a view no wider than it is tall never divides by zero.
        float span = Math.max(1, getWidth() - h);
        // This reverses the mapping in onDraw: x 150 on a 300 by 40 bar with max 100 gives
        // round(130 / 260 * 100) = 50. Every touch action, including up, sets progress.
        setProgress(Math.round((event.getX() - h / 2f) / span * max), true);
        // Returning true claims the whole gesture, so move events keep arriving.
        return true;
    }
}
