/*
 * Draws a round color swatch of a set radius, centered in the view: a solid fill for opaque
 * colors, a radial gradient for partly transparent ones, and a dashed outline for the value -2.
 * setMainColor normalizes the color and prepares the gradient stops that onDraw later reads. When
 * the view is selected, a tinted check mark is drawn on top, and every instance shares that
 * drawable. animatePulse adds a brief scale bounce.
 */
package com.dradenex.coloring.colorpicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dradenex.coloring.crossstitch.R;

import app.ui2.AnimatorCallback;
import app.ui2.PaletteColors;

import util.CommonUtils;

import app.callbacks.StyleableAttrs;

public class ColorBallView extends View {
   /**
    * Light gray 1dp stroke, which the -2 outline reuses with a dash effect and a selection color.
    */
   public final Paint borderPaint;
   public Drawable srcDrawable;
   public int mainColor;
   public final Paint whiteBorderPaint;
   public Paint fillPaint;
   /**
    * Stops for the translucent radial fill, assigned only by setMainColor when the new color is
    * translucent.
    */
   public int[] gradientColors;
   public int radius;
   /**
    * Static, so one check-mark drawable serves every ball; its color filter is set again before
    * each draw.
    */
   public static Drawable doneDrawable;

   public ColorBallView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.borderPaint = new Paint();
      this.whiteBorderPaint = new Paint();
      this.radius = 16;
      this.mainColor = -1;
      // Index 0 is the color, defaulting to opaque white (-1), and index 1 is the radius,
      // defaulting to 16dp in pixels, which overwrites the 16 assigned above.
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.tintAttrs);
      this.mainColor = array.getColor(0, -1);
      this.radius = array.getDimensionPixelSize(1, CommonUtils.dpToPx(16.0F, this.getContext()));
      array.recycle();
      this.initPaints();
      this.initPaints();
   }

   public final void initPaints() {
      this.fillPaint = new Paint();
      this.fillPaint.setAntiAlias(true);
      Paint paint = this.borderPaint;
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(CommonUtils.dpToPx(1.0F, this.getContext()));
      paint.setColor(-3355444);
      paint = this.whiteBorderPaint;
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(CommonUtils.dpToPx(1.0F, this.getContext()));
      paint.setColor(-7829368);
      if (doneDrawable == null) {
         doneDrawable = this.getResources().getDrawable(R.drawable.ic_baseline_done_16);
      }

   }

   public final boolean isTranslucent() {
      // True when the alpha byte is below 0xFF, as in 0x80FF0000; the -2 value has alpha 0xFF, so
      // it counts as opaque.
      return (this.mainColor & -16777216) != -16777216;
   }

   private int getSelectedColor() {
      if (this.isTranslucent()) {
         return -1;
      } else {
         // Example: 0xFFF5F5F5 has saturation 0 and value about 0.96, so it gets gray, while pure
         // red has saturation 1 and gets white.
         float[] hsv = new float[3];
         Color.colorToHSV(this.mainColor, hsv);
         // Light, pale colors get a gray check mark instead of a white one
         return (double)hsv[1] > 0.2D || (double)hsv[2] < 0.8D ? -1 : -7829368;
      }
   }

   /**
    * Grows to 110% and back on both axes together in a single 300ms run.
    */
   public final void animatePulse() {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0F, 1.1F, 1.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0F, 1.1F, 1.0F});
      AnimatorSet set = new AnimatorSet();
      set.setDuration(300L);
      set.setInterpolator(new AccelerateDecelerateInterpolator());
      set.play(scaleX).with(scaleY);
      set.start();
      set.addListener(new AnimatorCallback(this, 0));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int width = canvas.getWidth();
      int height = canvas.getHeight();
      int radius = this.radius;
      Paint paint;
      // -2 is drawn as a dashed outline instead of a filled ball
      if (this.mainColor == -2) {
         paint = this.borderPaint;
         paint.setPathEffect(new DashPathEffect(new float[]{CommonUtils.dpToPx(2.0F, this.getContext()), CommonUtils.dpToPx(2.0F, this.getContext())}, 0.0F));
         int color;
         if (this.isSelected()) {
            color = Color.argb(255, 255, 152, 0);
         } else {
            color = -7829368;
         }

         paint.setColor(color);
         canvas.drawCircle((float)(width / 2), (float)(height / 2), (float)radius, paint);
      } else {
         RadialGradient gradient;
         if (this.isTranslucent()) {
            // The gradient radius is a fixed 64px whatever the ball radius; CLAMP extends the last
            // stop beyond it.
            gradient = new RadialGradient(width / 2, height / 2, 64.0F, this.gradientColors, (float[])null, Shader.TileMode.CLAMP);
            this.fillPaint.setShader(gradient);
         } else {
            this.fillPaint.setShader(null);
            this.fillPaint.setColor(this.mainColor);
         }

         float centerX = (float)(width / 2);
         float centerY = (float)(height / 2);
         float circleRadius = (float)radius;
         canvas.drawCircle(centerX, centerY, circleRadius, this.fillPaint);
         float[] hsv;
         if (!this.isTranslucent()) {
            hsv = new float[3];
            Color.colorToHSV(this.mainColor, hsv);
            // Near-white fills (saturation ≤ 0.03, value ≥ 0.96) get a gray ring so the ball's
            // edge stands out.
            if ((double)hsv[1] <= 0.03D && (double)hsv[2] >= 0.96D) {
               canvas.drawCircle(centerX, centerY, circleRadius, this.whiteBorderPaint);
            }
         }

         Drawable drawable = this.srcDrawable;
         if (drawable != null) {
            // Centers the icon at its intrinsic size: in a 48px view, a 24px icon gets bounds 12
            // to 36 on each axis.
            drawable.setBounds((width - drawable.getIntrinsicWidth()) / 2, (height - this.srcDrawable.getIntrinsicHeight()) / 2, (width - this.srcDrawable.getIntrinsicWidth()) / 2 + this.srcDrawable.getIntrinsicWidth(), (height - this.srcDrawable.getIntrinsicHeight()) / 2 + this.srcDrawable.getIntrinsicHeight());
            this.srcDrawable.draw(canvas);
         }

         if (this.isSelected()) {
            drawable = doneDrawable;
            drawable.setBounds((width - drawable.getIntrinsicWidth()) / 2, (height - doneDrawable.getIntrinsicHeight()) / 2, (width - doneDrawable.getIntrinsicWidth()) / 2 + doneDrawable.getIntrinsicWidth(), (height - doneDrawable.getIntrinsicHeight()) / 2 + doneDrawable.getIntrinsicHeight());
            drawable = doneDrawable;
            // SRC_IN keeps the icon's shape but paints it in getSelectedColor's white or gray.
            drawable.setColorFilter(new PorterDuffColorFilter(this.getSelectedColor(), PorterDuff.Mode.SRC_IN));
            doneDrawable.draw(canvas);
         }
      }

   }

   public void setMainColor(int color) {
      // The -2 value is stored as is, and this branch calls no invalidate.
      if (color == -2) {
         this.mainColor = color;
      } else {
         // A zero alpha is raised to full opacity, so 0x00123456 becomes 0xFF123456; only alpha 1
         // to 254 stays translucent.
         if (color >>> 24 == 0) {
            color |= -16777216;
         }

         this.mainColor = color;
         if (this.isTranslucent()) {
            int[] colors;
            // Without loaded palette pixels, the gradient falls back to two fully transparent
            // stops.
            if (PaletteColors.pixels == null) {
               colors = new int[]{0, 0};
            } else {
               colors = PaletteColors.extractColors(color);
            }

            this.gradientColors = colors;
         }

         this.invalidate();
      }

   }

   public void setSrcDrawable(int resId) {
      // Neither this nor setRadius calls invalidate, so the change shows on the next draw.
      this.srcDrawable = this.getResources().getDrawable(resId);
   }

   public int getMainColor() {
      return this.mainColor;
   }

   public void setRadius(int radius) {
      this.radius = radius;
   }
}
