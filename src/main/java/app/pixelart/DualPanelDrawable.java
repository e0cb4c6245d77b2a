/*
 * Composite drawable that paints a background bitmap and then one or two TitledTickDrawable
 * panels, all under a single alpha layer. Callers must set background and primaryPanel before
 * draw, because draw uses both without null checks. The secondary panel is optional.
 * AnimationFlagListener writes the animating flag.
 */
package app.pixelart;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DualPanelDrawable extends Drawable {
   public int alpha;
   public boolean animating;
   public Bitmap background;
   public float backgroundOffset;
   public float panelGap;
   public TitledTickDrawable primaryPanel;
   public TitledTickDrawable secondaryPanel;
   public Resources resources;

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // The offscreen layer uses the stored alpha (0 to 255), so the background and the panels
      // fade together. restoreToCount composites the layer back at the end.
      int sc = canvas.saveLayerAlpha(new RectF(this.getBounds()), alpha);
      Rect bgDestRect = new Rect(this.getBounds());
      bgDestRect.offset(0, (int)this.backgroundOffset);
      canvas.drawBitmap(this.background, null, bgDestRect, null);
      Rect panelDestRect = new Rect(this.getBounds());
      // Each offset is truncated to int on its own before they are added. For example,
      // backgroundOffset 40.7 and panelGap 12.6 move the primary panel 52 px down from the top of
      // the bounds.
      panelDestRect.offset(0, (int)this.backgroundOffset + (int)this.panelGap);
      this.primaryPanel.setBounds(panelDestRect);
      this.primaryPanel.draw(canvas);
      TitledTickDrawable secondaryPanel = this.secondaryPanel;
      // The secondary panel keeps whatever bounds it already has. Only the primary panel is
      // repositioned here.
      if (secondaryPanel != null) {
         secondaryPanel.draw(canvas);
      }

      canvas.restoreToCount(sc);
   }

   public int getAlpha() {
      return this.alpha;
   }

   public int getIntrinsicHeight() {
      return this.getBounds().height();
   }

   public int getIntrinsicWidth() {
      return this.getBounds().width();
   }

   /**
    * -3 is PixelFormat.TRANSLUCENT.
    */
   public int getOpacity() {
      return -3;
   }

   public void setAlpha(int alpha) {
      this.alpha = alpha;
   }

   public void setColorFilter(ColorFilter filter) {
   }
}
