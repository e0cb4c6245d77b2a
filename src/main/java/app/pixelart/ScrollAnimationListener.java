/*
 * Animator listener that finishes a KnittingView scroll animation. Every mode sets the view's
 * animation state to 192 and invalidates it. Mode 0 then posts the target point as the wheel point
 * and starts the glow drawable's spin if it has none yet. Other modes mark focus as reached, post
 * the point as the card point and call onFocusReached. Start, repeat and cancel do nothing.
 */
package app.pixelart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.animation.LinearInterpolator;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import app.anim.AnimatorUpdateDispatcher;

public final class ScrollAnimationListener implements Animator.AnimatorListener {
   public final int mode;
   public final KnittingView view;
   public final Point point;

   public ScrollAnimationListener(KnittingView view, Point point, int mode) {
      this.mode = mode;
      this.view = view;
      this.point = point;
   }

   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
      KnittingView view = this.view;
      Point point = this.point;
      switch(this.mode) {
      case 0:
         view.setAnimState(192);
         view.invalidate();
         KnittingView.viewModelOf(view).getWheelPoint().setValue(point);
         SpinningGlowDrawable glow = view.glowDrawable;
         // start the endless glow rotation only once
         if (glow != null && glow.spinAnimator == null) {
            // The start value is the glow's rotation at this moment, and the end is fixed at 360.
            // Every repeat replays that same range, so a glow at rotation 90 animates from 90 to
            // 360 each cycle.
            ValueAnimator spinAnimator = ValueAnimator.ofFloat(glow.rotation, 0.0F + 360);
            glow.spinAnimator = spinAnimator;
            if (spinAnimator != null) {
               spinAnimator.addUpdateListener(new AnimatorUpdateDispatcher(glow, 5));
            }

            Animator listenerTarget = glow.spinAnimator;
            if (listenerTarget != null) {
               listenerTarget.addListener(new KnittingAnimatorListener(glow, 1));
            }

            ValueAnimator interpolatorTarget = glow.spinAnimator;
            if (interpolatorTarget != null) {
               interpolatorTarget.setInterpolator(new LinearInterpolator());
            }

            ValueAnimator durationTarget = glow.spinAnimator;
            if (durationTarget != null) {
               // An 8000 ms cycle with the linear interpolator turns a full 0 to 360 run at a
               // steady 45 degrees per second. A repeat count of -1 is ValueAnimator.INFINITE, so
               // the spin never stops on its own.
               durationTarget.setDuration(8000L);
            }

            ValueAnimator repeatTarget = glow.spinAnimator;
            if (repeatTarget != null) {
               repeatTarget.setRepeatCount(-1);
            }

            ValueAnimator startTarget = glow.spinAnimator;
            if (startTarget != null) {
               startTarget.start();
            }
         }
         break;
      default:
         view.setAnimState(192);
         view.invalidate();
         // focusReached is set before cardPoint gets the point and onFocusReached runs.
         view.focusReached = true;
         KnittingView.viewModelOf(view).getCardPoint().setValue(point);
         view.onFocusReached();
      }

   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
   }
}
