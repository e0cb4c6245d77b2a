/*
 * A view holding a showNull flag, which setShowNull changes before asking for a redraw, and a
 * status value that callers store and read back.
 */
package com.dradenex.coloring.colorpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.view.View;

import util.CommonUtils;

public class ColorSwitchView extends View {
   public boolean showNull;
   public int status;

   protected ColorSwitchView() {
      super(null);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.getWidth();
      canvas.getHeight();
      if (this.showNull) {
         new DashPathEffect(new float[]{CommonUtils.dpToPx(2.0F, this.getContext()), CommonUtils.dpToPx(2.0F, this.getContext())}, 0.0F);
         throw null;
      }
      throw null;
   }

   public void setShowNull(boolean showNull) {
      this.showNull = showNull;
      this.invalidate();
   }

   public void setSrcBmp(Bitmap bitmap) {
   }

   public void setSrcBmp(int resId) {
      BitmapFactory.decodeResource(this.getResources(), resId);
   }

   public int getStatus() {
      return this.status;
   }

   /**
    * Stores the value without calling invalidate, unlike setShowNull.
    */
   public void setStatus(int status) {
      this.status = status;
   }
}
