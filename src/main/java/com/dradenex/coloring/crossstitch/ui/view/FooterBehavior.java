/*
 * A nested-scroll behavior that slides a footer view down out of place once the content has
 * scrolled down by more than the footer's height, and slides it back on an upward scroll. totalDy
 * accumulates scroll in the current direction and resets when the direction flips. visible records
 * the state being animated toward, so each hide or show starts only once per direction. Each
 * animation gets a FooterAnimationListener that holds this behavior and the view.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import app.pixelart.FooterAnimationListener;

import u1.NestedScrollBehavior;

public class FooterBehavior extends NestedScrollBehavior {
    /**
     * One interpolator instance is shared by every FooterBehavior and every animation.
     */
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public int totalDy;
    public boolean visible = true;

    public FooterBehavior(Context context, AttributeSet attributeSet) {

    }

    @Override
    public final boolean onStartNestedScroll(int axes) {
        // only vertical nested scrolls are followed
        return (axes & 2) != 0;
    }

    @Override
    public final void onNestedScroll(View view, int dy) {
        // When the sign of dy is opposite to the accumulated total, the scroll has reversed. The
        // running animation is cancelled and the count starts again from zero.
        if ((dy > 0 && this.totalDy < 0) || (dy < 0 && this.totalDy > 0)) {
            view.animate().cancel();
            this.totalDy = 0;
        }
        this.totalDy += dy;
        // Visibility 0 is View.VISIBLE. With a 150-pixel footer, scrolls of 100 and then 80 bring
        // totalDy to 180, which hides it.
        if (this.totalDy > view.getHeight() && view.getVisibility() == 0) {
            if (this.visible) {
                hide(view);
            }
        } else if (this.totalDy < 0 && view.getVisibility() == 4 && !this.visible) {
            show(view);
        }
    }

    public final void hide(final View view) {
        // The flag is set before the animation starts, so further scroll events in the same
        // direction do not start another hide.
        this.visible = false;
        // Moving the view down by its own height places it just below its laid-out position. show
        // moves it back to a translation of 0.
        ViewPropertyAnimator translationY = view.animate().translationY(view.getHeight());
        translationY.setInterpolator(INTERPOLATOR);
        translationY.setDuration(500L);
        translationY.setListener(new FooterAnimationListener(this, view, 0));
        translationY.start();
    }

    public final void show(final View view) {
        this.visible = true;
        ViewPropertyAnimator translationY = view.animate().translationY(0.0f);
        translationY.setInterpolator(INTERPOLATOR);
        translationY.setDuration(500L);
        translationY.setListener(new FooterAnimationListener(this, view, 1));
        translationY.start();
    }
}
