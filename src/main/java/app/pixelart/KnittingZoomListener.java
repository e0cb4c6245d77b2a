/*
 * Scale-gesture handler for a KnittingView. When a pinch ends below the medium zoom level, it
 * zooms the view around a fixed pivot, and then it always publishes the current scale to the view
 * model's zoomLive value.
 */
package app.pixelart;

import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import o6.ScaleEvent;
import oa.ViewBindingUtils;

public final class KnittingZoomListener extends ViewBindingUtils {
   public float pivotX;
   public float pivotY;

   public float previousScale = 1.0F;
   public final KnittingView view;

   public KnittingZoomListener(KnittingView view) {
      this.view = view;
      // The pivot is computed once, here, at the view's centre. For example, a 1080 x 1920 view
      // gives the pivot (540, 960).
      this.pivotX = (float)view.viewWidth / 2.0F;
      this.pivotY = (float)this.view.viewHeight / 2.0F;
   }

   @Override
   public void onScaleEnd(ScaleEvent event) {
      KnittingView knittingView = this.view;
      // below the medium zoom level, snap to medium when zooming in, otherwise back to normal
      if (knittingView.getCurrentScale() < knittingView.getMediumZoomValue()) {
         if (event.scaleFactor > this.previousScale) {
            knittingView.zoomTo(knittingView.getMediumZoomValue(), this.pivotX, this.pivotY, ViewCommand.ARITY_1);
         } else {
            knittingView.zoomTo(knittingView.getNormalZoomValue(), this.pivotX, this.pivotY, ViewCommand.ARITY_1);
         }
      }

      knittingView.getViewModel().getZoomLive().setValue(knittingView.getCurrentScale());
   }
}
