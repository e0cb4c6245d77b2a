/*
 * Animator listener that controls a footer view's visibility around a FooterBehavior animation.
 * Mode 0 makes the view invisible when the animation ends. Other modes make it visible when the
 * animation starts. On cancel, mode 0 calls behavior.show on the view and other modes call
 * behavior.hide.
 */
package app.pixelart;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import com.dradenex.coloring.crossstitch.ui.view.FooterBehavior;

public final class FooterAnimationListener implements Animator.AnimatorListener {
   public final int mode;
   public final FooterBehavior behavior;
   public final View view;

   public FooterAnimationListener(FooterBehavior behavior, View view, int mode) {
      this.mode = mode;
      this.behavior = behavior;
      this.view = view;
   }

   public void onAnimationCancel(Animator animator) {
      FooterBehavior behavior = this.behavior;
      View view = this.view;
      DecelerateInterpolator interpolator;
      switch(this.mode) {
      case 0:
         interpolator = FooterBehavior.INTERPOLATOR;
         behavior.show(view);
         break;
      default:
         interpolator = FooterBehavior.INTERPOLATOR;
         behavior.hide(view);
      }

   }

   public void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         // 4 is View.INVISIBLE, so the hidden footer still keeps its layout space.
         this.view.setVisibility(4);
      default:
      }
   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
      switch(this.mode) {
      case 0:
         break;
      default:
         this.view.setVisibility(0);
      }
   }
}
