/*
 * Drawable that draws one line of bold, centred, white text in the middle of its bounds, with an
 * optional black shadow. updateTextSize sets the paint size and recomputes the baseline shift and
 * the intrinsic size together, so it must run after any change to the text size. The constructor
 * calls it with the 16dp dimension. Assigning the text field directly does not update
 * intrinsicWidth.
 */
package app.pixelart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import com.dradenex.coloring.crossstitch.R;

public final class TextLabelDrawable extends Drawable {
   public final Paint paint;
   public float baseline;
   public int intrinsicWidth;
   public String text;
   public int intrinsicHeight;

   public void draw(Canvas canvas) {
      String text = this.text;
      int length = text.length();
      float centerX = (float)this.getBounds().centerX();
      float y = this.baseline + (float)this.getBounds().centerY();
      canvas.drawText(text, 0, length, centerX, y, this.paint);
   }

   public int getIntrinsicHeight() {
      return this.intrinsicHeight;
   }

   public int getIntrinsicWidth() {
      return this.intrinsicWidth;
   }

   public int getOpacity() {
      return -3;
   }

   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }

   public final void updateTextSize(float size) {
      Paint paint = this.paint;
      paint.setTextSize(size);
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      this.baseline = (float)0.5 * (fontMetrics.descent - fontMetrics.ascent) - fontMetrics.descent;
      String text = this.text;
      // The width is rounded to the nearest pixel, so 41.6 px becomes 42. The height is the font's
      // recommended line spacing, as returned by getFontMetricsInt(null).
      this.intrinsicWidth = (int)(paint.measureText(text, 0, text.length()) + 0.5);
      this.intrinsicHeight = paint.getFontMetricsInt(null);
   }

   public TextLabelDrawable(Resources res, String text, boolean shadow) {
      super();
      this.baseline = (float)0;
      this.text = text;
      this.paint = new Paint(1);
      this.paint.setColor(-1);
      this.paint.setFakeBoldText(true);
      this.paint.setTextAlign(Paint.Align.CENTER);
      if (shadow) {
         // A 2dp blur with no offset spreads the shadow evenly around the glyphs.
         this.paint.setShadowLayer(res.getDimension(R.dimen.dimen_2dp), (float)0, (float)0, -16777216);
      }

      this.updateTextSize(res.getDimension(R.dimen.dimen_16dp));
   }
}
