/*
 * Drawable for one panel row: a bold, left-aligned title on the left, centred body text in the
 * remaining width, and an optional tick icon at the right edge. updateTitleSize caches the title's
 * baseline and width, and setTitle calls it. setTitle also sets the gaps to 0 for an empty title
 * and to 8dp and 4dp otherwise. Paddings and showIcon are plain fields read on each draw. Alpha
 * and colour filters have no effect.
 */
package app.pixelart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.dradenex.coloring.crossstitch.R;
import binding.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class TitledTickDrawable extends Drawable {
   public float titleWidth;
   public boolean showIcon;
   public final Paint bodyPaint;
   public float startPadding;
   public float endPadding;
   public final Drawable tickIcon;
   public final int iconSize;
   public String body;
   public String title;
   public float titleBaseline;
   public final Paint titlePaint = new Paint(1);
   public float iconGap;
   public final float bodyBaseline;
   public float titleSpacing;

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      int left = this.getBounds().left;
      String title = this.title;
      // The title starts iconGap past the left edge and is centred vertically by titleBaseline.
      canvas.drawText(title, 0, title.length(), (float)left + this.iconGap, (float)this.getBounds().centerY() + this.titleBaseline, this.titlePaint);
      // the body text is centred in the space left after the title and paddings
      float bodyOffset = ((float)this.getBounds().width() - this.titleWidth - this.iconGap - this.titleSpacing - this.startPadding - this.endPadding) / 2;
      // The body paint is centre-aligned, so this x is the middle of the body text. For example,
      // width 400, title 80, gaps 8 and 4, and paddings of 16 each give an offset of
      // (400-80-8-4-16-16)/2 = 138 and an x of left + 230.
      float bodyX = (float)this.getBounds().left + this.titleWidth + this.iconGap + this.titleSpacing + bodyOffset;
      String body = this.body;
      canvas.drawText(body, 0, body.length(), bodyX, this.bodyBaseline + (float)this.getBounds().centerY(), this.bodyPaint);
      if (this.showIcon) {
         float iconLeft = (float)this.getBounds().right - this.endPadding;
         Drawable tickIcon = this.tickIcon;
         iconLeft -= (float)tickIcon.getBounds().width();
         float top = (float)this.getBounds().top;
         // The icon is placed just inside endPadding and centred vertically, using its current
         // bounds, which the constructor sets to 20dp, the same as iconSize.
         float iconTop = (this.getBounds().height() - tickIcon.getBounds().height()) / 2.0F + top;
         int size = this.iconSize;
         Rect iconBounds = new Rect((int)iconLeft, (int)iconTop, (int)(iconLeft + (float)size), (int)(iconTop + (float)size));
         tickIcon.setBounds(iconBounds);
         tickIcon.draw(canvas);
      }

   }

   public int getIntrinsicHeight() {
      return this.getBounds().height();
   }

   public int getIntrinsicWidth() {
      return this.getBounds().width();
   }

   public int getOpacity() {
      return -3;
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter filter) {
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      // An empty title removes both gaps, so nothing is reserved for it before the body text.
      if (title.length() == 0) {
         this.iconGap = 0.0F;
         this.titleSpacing = 0.0F;
      } else {
         this.iconGap = (float)BindingAdapters.dpToPx(8);
         this.titleSpacing = (float)BindingAdapters.dpToPx(4);
      }
      // Re-measuring at the current size keeps titleWidth in step with the new text.
      this.updateTitleSize(this.titlePaint.getTextSize());
   }

   public final void updateTitleSize(float size) {
      Paint titlePaint = this.titlePaint;
      titlePaint.setTextSize(size);
      Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
      // The title uses the same centring shift as the body: half the text height minus the
      // descent.
      this.titleBaseline = (float)0.5 * (fontMetrics.descent - fontMetrics.ascent) - fontMetrics.descent;
      String title = this.title;
      this.titleWidth = titlePaint.measureText(title, 0, title.length());
   }

   public TitledTickDrawable(Resources res) {
      super();
      Intrinsics.checkNotNullParameter(res, "res");
      this.bodyPaint = new Paint(1);
      this.bodyPaint.setColor(-1);
      this.bodyPaint.setTextAlign(Paint.Align.CENTER);
      this.body = "";
      this.title = "";
      this.tickIcon = res.getDrawable(R.drawable.avd_anim_tick, null);
      this.iconSize = BindingAdapters.dpToPx(20);
      this.titlePaint.setColor(-1);
      this.titlePaint.setFakeBoldText(true);
      this.titlePaint.setTextAlign(Paint.Align.LEFT);
      this.titlePaint.setShadowLayer((float)BindingAdapters.dpToPx(2), 0.0F, 0.0F, -16777216);
      this.updateTitleSize(res.getDimension(R.dimen.remain_title_size));
      this.bodyPaint.setTextSize(res.getDimension(R.dimen.remain_body_size));
      Paint.FontMetrics fontMetrics = this.bodyPaint.getFontMetrics();
      this.bodyBaseline = (float)0.5 * (fontMetrics.descent - fontMetrics.ascent) - fontMetrics.descent;
      // The icon needs initial bounds because draw reads their width and height before it sets new
      // ones.
      this.tickIcon.setBounds(new Rect(0, 0, BindingAdapters.dpToPx(20), BindingAdapters.dpToPx(20)));
   }
}
