/*
 * A 1536-step seek bar for picking a fully saturated hue, drawn over a rainbow track that is
 * rebuilt on every size change. hueToColor turns progress into a color, and setProgressByColor
 * turns a color back into progress along the same six 256-step segments. applyColor stores a color
 * and notifies the listener. ColorSaturationSlider calls applyColor and reaches the value slider
 * through valueSlider.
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

import colors.ColorPickListener;

import listeners.IndexedListener;

import app.callback.ActivityResultHandler;

public class ColorHueSlider extends DiscreteSeekBar {
   /**
    * Defaults to opaque red, the color at progress 0.
    */
   public int initColor = -65536;
   public int color;
   public ColorSaturationSlider saturationSlider;
   public ColorPickListener colorChangedListener;
   public ColorValueSlider valueSlider;

   public ColorHueSlider(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.saturationSlider = null;
      this.valueSlider = null;
      this.e(-65536, -65536);
      // A max of 1535 gives 1536 positions, the six 256-wide segments that hueToColor expects.
      this.setMax(1535);
      this.setOnProgressChangeListener(new IndexedListener(this, 15));
   }

   // Maps a progress of 0..1535 onto the hue wheel: red, magenta, blue, cyan, green, yellow, red
   public static int hueToColor(int hue) {
      // Red starts at 0 because the segments from 512 to 1023 never assign it; a hue of 1536 or
      // more falls through to black.
      int red = 0;
      int green;
      int blue;
      if (hue < 256) {
         green = 0;
         red = 255;
         blue = hue;
      } else if (hue < 512) {
         // Example: hue 300 gives 300 % 256 = 44, so red is 211 and the color is (211, 0, 255).
         red = 255 - hue % 256;
         green = 0;
         blue = 255;
      } else if (hue < 768) {
         green = hue % 256;
         blue = 255;
      } else if (hue < 1024) {
         blue = 255 - hue % 256;
         green = 255;
      } else if (hue < 1280) {
         red = hue % 256;
         green = 255;
         blue = 0;
      } else if (hue < 1536) {
         green = 255 - hue % 256;
         red = 255;
         blue = 0;
      } else {
         blue = 0;
         green = 0;
      }

      return Color.argb(255, red, green, blue);
   }

   // Four consecutive color indices for the current hue, flagged with the top bit
   public int[] getIdxColors() {
      int[] colors = new int[4];
      // Rounds down to an even number: 301 becomes 300, the offset is 44 * 2 = 88, and the base is
      // (2 + 2) * 256 + 88 = 1112, giving 1112 to 1115. The offset never exceeds 252, so all four
      // stay within one 256 block.
      int progress = this.getProgress() / 2 * 2;
      int offset = progress % 128 * 2;
      int base = (progress / 128 + 2) * 256 + offset;
      colors[0] = base | 0x80000000;
      colors[1] = base + 1 | 0x80000000;
      colors[2] = base + 2 | 0x80000000;
      colors[3] = base + 3 | 0x80000000;
      return colors;
   }

   public ColorPickListener getOnColorChangedListener() {
      return this.colorChangedListener;
   }

   public final void applyColor(int color) {
      this.color = color;
      ColorPickListener listener = this.colorChangedListener;
      if (listener != null) {
         ((ActivityResultHandler)listener).onColorPicked(color);
      }

      this.e(color, color);
      this.invalidate();
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      Rect bounds = this.getTrackDrawable().getBounds();
      // Seven stops in hueToColor's order, red through magenta, blue, cyan, green, yellow and back
      // to red, so each thumb position sits over its own hue.
      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float)bounds.width(), 0.0F, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, (float[])null, Shader.TileMode.CLAMP);
      float cornerRadius = (float)(bounds.height() / 2);
      // A corner radius of half the track height fully rounds the ends; reapplying the old bounds
      // keeps the track where the base class placed it.
      ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
      drawable.getPaint().setShader(gradient);
      this.setTrackDrawable(drawable);
      this.getTrackDrawable().setBounds(bounds);
   }

   public void setInitColor(int color) {
      this.initColor = color;
      this.color = color;
      this.e(color, color);
   }

   public void setOnColorChangedListener(ColorPickListener listener) {
      this.colorChangedListener = listener;
   }

   public void setProgressByColor(int color) {
      this.initColor = color;
      this.color = color;
      this.e(color, color);
      int progress;
      // Grays have no hue and map to 0; any other color is pushed to full saturation and value,
      // which leaves one channel at 255 and one at 0.
      if (Color.red(color) != Color.green(color) || Color.green(color) != Color.blue(color)) {
         float[] hsv = new float[3];
         Color.colorToHSV(color, hsv);
         hsv[1] = 1.0F;
         hsv[2] = 1.0F;
         int pureColor = Color.HSVToColor(hsv);
         int red = Color.red(pureColor);
         int green = Color.green(pureColor);
         int blue = Color.blue(pureColor);
         // The checks run in order, so a boundary color such as magenta (255, 0, 255) takes the
         // first match and gives progress 255.
         if (red == 255 && green == 0) {
            progress = blue;
         } else if (blue == 255 && green == 0) {
            // The inverse of hueToColor: (200, 0, 255) gives 511 - 200 = 311, and hueToColor(311)
            // returns red 255 - 55 = 200.
            progress = 511 - red;
         } else if (blue == 255 && red == 0) {
            progress = green + 512;
         } else if (green == 255 && red == 0) {
            progress = 1023 - blue;
         } else if (green == 255 && blue == 0) {
            progress = red + 1024;
         } else if (red == 255 && blue == 0) {
            progress = 1535 - green;
         } else {
            progress = 0;
         }
      } else {
         progress = 0;
      }

      this.setProgress(progress);
      this.invalidate();
   }

   public int getColor() {
      return this.color;
   }
}
