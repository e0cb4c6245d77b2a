/*
 * A text view that owns a ValueAnimator with one update listener and one animator listener, and
 * both listeners are given this view. The animator is cancelled when the view is detached, so it
 * stops calling back after the view leaves the window.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.pixelart.KnittingAnimatorListener;

import kotlin.jvm.internal.Intrinsics;

import app.anim.AnimatorUpdateDispatcher;

public final class CountAnimationTextView extends AppCompatTextView {
    public static final int DEFAULT_COUNT;

    public final ValueAnimator animator;
    public boolean running;

    public CountAnimationTextView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        this.animator = new ValueAnimator();

        Intrinsics.checkNotNullParameter(context, "context");
        this.animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 6));
        this.animator.addListener(new KnittingAnimatorListener(this, 2));
        // The duration is in milliseconds, so each run lasts one second.
        this.animator.setDuration(1000L);

    }

    @Override
    public final void onDetachedFromWindow() {
        // Super runs first. After that, cancel stops any run in progress and notifies the
        // listeners attached in the constructor.
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            Intrinsics.checkNotNull(valueAnimator);
            valueAnimator.cancel();
        }
    }

    static {
        DEFAULT_COUNT = 0;
    }
}
