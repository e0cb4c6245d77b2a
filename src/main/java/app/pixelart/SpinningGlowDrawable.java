/*
 * Drawable that paints a rotating sunburst of translucent radial-gradient rays, with an optional
 * bitmap centred over it. The rays are drawn under translate, scale and rotate about the centre of
 * the bounds. The bitmap gets only translate and scale, so it does not turn with the rays.
 * onBoundsChange keeps arcBounds in local coordinates with a 0,0 origin, and the translate moves
 * them into place. rotation and scale are read on every draw.
 */
package app.pixelart;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class SpinningGlowDrawable extends Drawable {
   public Paint glowPaint;
   public Paint bitmapPaint;
   public RectF arcBounds = new RectF();
   public float rotation;
   public float scale;
   public Bitmap bitmap;
   public ValueAnimator spinAnimator;
   public static final int ZERO_VALUE;

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      canvas.save();
      Matrix matrix = new Matrix();
      matrix.setTranslate((float)this.getBounds().left, (float)this.getBounds().top);
      float currentScale = scale;
      matrix.postScale(currentScale, currentScale, (float)this.getBounds().centerX(), (float)this.getBounds().centerY());
      matrix.postRotate(rotation, (float)this.getBounds().centerX(), (float)this.getBounds().centerY());
      // setMatrix replaces the canvas matrix rather than concatenating with it, so any transform
      // the caller set is not applied while drawing. Because the canvas was saved, restore brings
      // that transform back at the end.
      canvas.setMatrix(matrix);
      float startAngle = 0.0F;

      // 18 rays of 10 degrees, each followed by a 10 degree gap
      for (int ray = 0; ray < 18; ray++) {
         // The gradient is centred at the local centre and reaches out to the larger
         // half-dimension, fading from alpha 64 to 0. For example, 300 x 200 bounds give a radius
         // of 150 centred at (150, 100).
         float radius = Math.max((float)this.getBounds().width() / (float)2, (float)this.getBounds().height() / (float)2);
         Shader.TileMode tileMode = Shader.TileMode.CLAMP;
         RadialGradient radialGradient = new RadialGradient((float)this.getBounds().width() / (float)2, (float)this.getBounds().height() / (float)2, radius, new int[]{Color.argb(64, 255, 218, 99), Color.argb(0, 255, 218, 99)}, (float[])null, tileMode);
         Paint glowPaint = this.glowPaint;
         glowPaint.setShader(radialGradient);
         canvas.drawArc(arcBounds, startAngle, 10.0F, true, glowPaint);
         // Rays start at 0, 20, and so on up to 340 degrees, so the last gap ends exactly at 360.
         startAngle += (float)2 * 10.0F;
      }

      matrix.setTranslate((float)this.getBounds().left, (float)this.getBounds().top);
      currentScale = scale;
      matrix.postScale(currentScale, currentScale, (float)this.getBounds().centerX(), (float)this.getBounds().centerY());
      canvas.setMatrix(matrix);
      Bitmap bitmap = this.bitmap;
      if (bitmap != null) {
         // The bitmap is drawn 2/5 of the width wide, centred, with its height kept in proportion.
         // For example, 500 x 500 bounds and a 100 x 50 bitmap give left 150, right 350, top 200,
         // bottom 300.
         float left = (float)(this.getIntrinsicWidth() / 2) - (float)this.getIntrinsicWidth() / 5.0F;
         float top = (float)(this.getIntrinsicHeight() / 2) - bitmap.getHeight() * this.getIntrinsicWidth() / ((float)bitmap.getWidth() * 5.0F);
         float right = (float)(this.getIntrinsicWidth() / 2) + (float)this.getIntrinsicWidth() / 5.0F;
         float bottom = (float)(this.getIntrinsicHeight() / 2) + bitmap.getHeight() * this.getIntrinsicWidth() / ((float)bitmap.getWidth() * 5.0F);
         canvas.drawBitmap(bitmap, (Rect)null, new RectF(left, top, right, bottom), bitmapPaint);
      }

      canvas.restore();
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

   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.arcBounds = new RectF((float)0, (float)0, (float)bounds.width(), (float)bounds.height());
   }

   public void setColorFilter(ColorFilter filter) {
   }

   static {
      ZERO_VALUE = 0;
   }
}
