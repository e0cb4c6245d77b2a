/*
 * Holds a work image view and an overlay view as final fields; the constructor takes overlay
 * before the image.
 */
package app.binding;

import android.view.View;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

public abstract class WorkImageBaseBinding extends r2.m_2 {
   public final WorkImageView workImage;

   public final View overlay;

   public WorkImageBaseBinding(View view, View overlay, WorkImageView workImage) {
      super(null, view, 0);
      this.workImage = workImage;
      this.overlay = overlay;
   }
}
