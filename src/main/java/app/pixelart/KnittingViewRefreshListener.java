/*
 * Animator listener that, when a KnittingView animation ends, copies the view's current scale into
 * the view model's zoomLive value and its zoomed state into zoomed. The callback runs only after
 * both values are set, so it sees the updated model. The two mode branches are identical, and
 * start, repeat and cancel do nothing.
 */
package app.pixelart;

import android.animation.Animator;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import kotlin.jvm.functions.Function0;

public final class KnittingViewRefreshListener implements Animator.AnimatorListener {
   public final int mode;
   public final KnittingView view;
   public final Function0 onEnd;

   public KnittingViewRefreshListener(KnittingView view, Function0 onEnd, int mode) {
      this.mode = mode;
      this.view = view;
      this.onEnd = onEnd;
   }

   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
      KnittingView view = this.view;
      Function0 onEnd = this.onEnd;
      switch(this.mode) {
      case 0:
         view.getViewModel().getZoomLive().setValue(view.getCurrentScale());
         view.getViewModel().getZoomed().setValue(view.isZoomed());
         onEnd.invoke();
         break;
      default:
         view.getViewModel().getZoomLive().setValue(view.getCurrentScale());
         view.getViewModel().getZoomed().setValue(view.isZoomed());
         onEnd.invoke();
      }

   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
   }
}
