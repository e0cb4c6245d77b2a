/*
 * Holds a mask image view and an overlay view as final fields, plus a text value that
 * MaskImageBinding loads into the mask image as an image URL; the constructor takes overlay before
 * maskImage.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageItemBaseBinding extends r2.m_2 {
   public static final int DEFAULT_VALUE;

   public String text;

   public final AppCompatImageView maskImage;

   public final View overlay;

   static {
      DEFAULT_VALUE = 0;
   }

   public ImageItemBaseBinding(View view, View overlay, AppCompatImageView maskImage) {
      super(null, view, 0);
      this.maskImage = maskImage;
      this.overlay = overlay;
   }
}
