/*
 * Animator listener that keeps a DualPanelDrawable's animating flag in step with an animation. The
 * flag goes true when the animation starts. At the end the callback runs first, and only then is
 * the flag cleared. Both mode branches do the same work, so mode does not change what happens.
 */
package app.pixelart;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;

public final class AnimationFlagListener implements Animator.AnimatorListener {
   public final int mode;
   public final Function0 onEnd;
   public final DualPanelDrawable drawable;

   public AnimationFlagListener(Function0 onEnd, DualPanelDrawable drawable, int mode) {
      this.mode = mode;
      this.onEnd = onEnd;
      this.drawable = drawable;
   }

   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         this.onEnd.invoke();
         this.drawable.animating = false;
         break;
      default:
         this.onEnd.invoke();
         this.drawable.animating = false;
      }

   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
      switch(this.mode) {
      case 0:
         this.drawable.animating = true;
         break;
      default:
         this.drawable.animating = true;
      }

   }
}
