/*
 * A 0 to 100 seek bar for saturation, whose track fades from white to the fully saturated hue of
 * the current color. The hsv array keeps that color between calls, so onSizeChanged can rebuild
 * the track after a resize. setColor also pushes the color to the linked hue slider and its value
 * slider, while setProgressByColor updates only this bar.
 */
package com.dradenex.coloring.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import listeners.IndexedListener;

public class ColorSaturationSlider extends DiscreteSeekBar {
   /**
    * Holds the current color's HSV; saturation and value are briefly set to 1 to get the pure hue
    * and then restored.
    */
   public final float[] hsv = new float[3];
   public ColorHueSlider hueSlider;
   public int saturation;

   public ColorSaturationSlider(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Progress is the saturation as a whole percentage.
      this.setMax(100);
      this.setOnProgressChangeListener(new IndexedListener(this, 16));
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      Rect bounds = this.getTrackDrawable().getBounds();
      // Before any color is set, hsv is all zero, which gives black, so the track starts as white
      // to red.
      int current = Color.HSVToColor(255, this.hsv);
      int hueColor;
      // Gray colors have no hue, so the track falls back to red
      if (Color.red(current) == Color.green(current) && Color.green(current) == Color.blue(current)) {
         hueColor = -65536;
      } else {
         float saturation = this.hsv[1];
         float value = this.hsv[2];
         this.hsv[1] = 1.0F;
         this.hsv[2] = 1.0F;
         hueColor = Color.HSVToColor(255, this.hsv);
         this.hsv[1] = saturation;
         this.hsv[2] = value;
      }

      // White at the left (saturation 0) fading to the pure hue at the right (saturation 1).
      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float)bounds.width(), 0.0F, new int[]{-1, hueColor}, (float[])null, Shader.TileMode.CLAMP);
      // Half the height as the corner radius gives round ends; the old bounds are reapplied so the
      // new drawable keeps its place.
      float cornerRadius = (float)(bounds.height() / 2);
      ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
      drawable.getPaint().setShader(gradient);
      this.setTrackDrawable(drawable);
      this.getTrackDrawable().setBounds(bounds);
   }

   public void setColor(int color) {
      Color.colorToHSV(color, this.hsv);
      // Truncates, so a saturation of 0.456 gives progress 45.
      this.setProgress((int)(this.hsv[1] * (float)100));
      Rect bounds = this.getTrackDrawable().getBounds();
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      int hueColor;
      // Compares the input's own channels and ignores alpha.
      if (red == green && green == blue) {
         hueColor = -65536;
      } else {
         float saturation = this.hsv[1];
         float value = this.hsv[2];
         this.hsv[1] = 1.0F;
         this.hsv[2] = 1.0F;
         hueColor = Color.HSVToColor(255, this.hsv);
         this.hsv[1] = saturation;
         this.hsv[2] = value;
      }

      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float)bounds.width(), 0.0F, new int[]{-1, hueColor}, (float[])null, Shader.TileMode.CLAMP);
      float cornerRadius = (float)(bounds.height() / 2);
      ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
      drawable.getPaint().setShader(gradient);
      this.setTrackDrawable(drawable);
      this.getTrackDrawable().setBounds(bounds);
      // Calls applyColor on the hue slider, which also notifies that slider's listener, and then
      // updates the value slider.
      ColorHueSlider hueSlider = this.hueSlider;
      if (hueSlider != null) {
         hueSlider.applyColor(color);
         hueSlider = this.hueSlider;
         if (hueSlider.valueSlider != null && hueSlider.valueSlider != null) {
            hueSlider.valueSlider.setColor(color);
         }
      }

      this.e(color, color);
      this.invalidate();
   }

   /**
    * Does the same update as setColor but leaves the hue and value sliders untouched.
    */
   public void setProgressByColor(int color) {
      Color.colorToHSV(color, this.hsv);
      this.setProgress((int)(this.hsv[1] * (float)100));
      Rect bounds = this.getTrackDrawable().getBounds();
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      int hueColor;
      if (red == green && green == blue) {
         hueColor = -65536;
      } else {
         float saturation = this.hsv[1];
         float value = this.hsv[2];
         this.hsv[1] = 1.0F;
         this.hsv[2] = 1.0F;
         hueColor = Color.HSVToColor(255, this.hsv);
         this.hsv[1] = saturation;
         this.hsv[2] = value;
      }

      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float)bounds.width(), 0.0F, new int[]{-1, hueColor}, (float[])null, Shader.TileMode.CLAMP);
      float cornerRadius = (float)(bounds.height() / 2);
      ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
      drawable.getPaint().setShader(gradient);
      this.setTrackDrawable(drawable);
      this.getTrackDrawable().setBounds(bounds);
      this.e(color, color);
      this.invalidate();
   }

   public void setColorHueSlider(ColorHueSlider slider) {
      // setColor passes the color on only once a hue slider is set here; without one, only this
      // bar changes.
      this.hueSlider = slider;
   }
}
