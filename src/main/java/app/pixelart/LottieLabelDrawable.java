/*
 * Drawable that plays a Lottie animation inside its bounds and draws a bold, centred text label
 * over it. playAnimation clears the Lottie drawable's listeners, attaches an update dispatcher and
 * an end listener that wraps the caller's callback, then starts the animation. As progress grows,
 * the label moves up. Each draw applies the stored alpha to the label paint. The Lottie content is
 * drawn under a translate matrix between save and restore, so the text is drawn in plain canvas
 * coordinates.
 */
package app.pixelart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.dradenex.coloring.crossstitch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.anim.AnimatorUpdateDispatcher;
import com.airbnb.lottie.LottieDrawable;

public final class LottieLabelDrawable extends Drawable {
   public int alpha;
   public final float baseline;
   public final String text;
   public final Paint paint;
   public final Matrix matrix;
   public float progress;
   public final LottieDrawable lottieDrawable;
   public static final int ZERO_VALUE;

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      canvas.save();
      Matrix matrix = this.matrix;
      // The same matrix object is reused on every draw. setTranslate replaces its previous
      // contents rather than adding to them.
      matrix.setTranslate((float)this.getBounds().left, (float)this.getBounds().top);
      canvas.concat(matrix);
      Rect bounds = this.getBounds();
      LottieDrawable lottieDrawable = this.lottieDrawable;
      lottieDrawable.setBounds(bounds);
      lottieDrawable.draw(canvas);
      canvas.restore();
      Paint paint = this.paint;
      // This stored alpha, which the constructor sets to 255, is applied on each draw. setAlpha
      // writes to the paint and not to this field, so a value passed to setAlpha is overwritten
      // here.
      paint.setAlpha(this.alpha);
      String text = this.text;
      int length = text.length();
      float centerX = (float)this.getBounds().centerX();
      float centerY = (float)this.getBounds().centerY();
      float baseline = this.baseline;
      // The label's y is the centre, plus 10% of the height, plus the baseline shift, minus
      // progress. For example, a height of 200 centred at y 100 with baseline 8 gives 100 + 20 + 8
      // = 128 at progress 0, and 98 at progress 30.
      canvas.drawText(text, 0, length, centerX, centerY + (float)this.getBounds().height() * 0.1F + baseline - this.progress, paint);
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

   public void playAnimation(Function0 onEnd) {
      LottieDrawable lottieDrawable = this.lottieDrawable;
      // keep only the drawable's own update listener, then attach this label's listeners
      lottieDrawable.removeAllUpdateListeners();
      lottieDrawable.removeAllAnimatorListeners();
      lottieDrawable.addAnimatorUpdateListener(new AnimatorUpdateDispatcher(this, 4));
      lottieDrawable.addAnimatorListener(new InvokingAnimatorListener(1, onEnd));
      lottieDrawable.start();
   }

   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   public void setBounds(Rect bounds) {
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      super.setBounds(bounds);
   }

   public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }

   public LottieLabelDrawable(Resources resources, LottieDrawable lottieDrawable, String text) {
      super();
      Intrinsics.checkNotNullParameter(lottieDrawable, "lottieDrawable");
      Intrinsics.checkNotNullParameter(text, "text");
      this.lottieDrawable = lottieDrawable;
      this.text = text;
      this.paint = new Paint(1);
      this.matrix = new Matrix();
      this.alpha = 255;
      this.paint.setColor(-256);
      this.paint.setFakeBoldText(true);
      this.paint.setTextAlign(Paint.Align.CENTER);
      this.paint.setTextSize(resources.getDimension(R.dimen.dimen_24dp));
      Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
      // The shift is half the text height minus the descent. Adding it to a centre y places the
      // text's vertical middle on that y.
      this.baseline = (float)0.5 * (fontMetrics.descent - fontMetrics.ascent) - fontMetrics.descent;
      this.paint.measureText(text, 0, text.length());
      this.paint.getFontMetricsInt(null);
   }

   static {
      ZERO_VALUE = 0;
   }
}
