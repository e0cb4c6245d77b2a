/*
 * Abstract base with two ways to fill its views. One takes seven TextViews, as
 * TitleDescriptionBinding passes. The other takes a WorkImageView with an overlay and a title,
 * which leaves the four stat text fields null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

import databind.BindingBase;

public abstract class WorkItemBinding2 extends BindingBase {
   /**
    * Typed View so that either a TextView or a WorkImageView fits, depending on the constructor.
    */
   public final View imageView;
   public final View overlayView;
   public final TextView titleView;
   public TextView statTextFour;
   /**
    * These are not final because the second constructor never assigns them, and Java requires
    * every constructor to assign a final field.
    */
   public TextView statTextOne;
   public TextView statTextThree;
   public TextView statTextTwo;

   public WorkItemBinding2(View root, TextView titleView, TextView imageView, TextView overlayView, TextView statTextOne, TextView statTextTwo, TextView statTextThree, TextView statTextFour) {
      super(null, root, 0);
      this.titleView = titleView;
      this.imageView = imageView;
      this.overlayView = overlayView;
      this.statTextOne = statTextOne;
      this.statTextTwo = statTextTwo;
      this.statTextThree = statTextThree;
      this.statTextFour = statTextFour;
   }

   public WorkItemBinding2(View root, WorkImageView imageView, View overlayView, TextView titleView) {
      super(null, root, 0);
      this.imageView = imageView;
      this.overlayView = overlayView;
      this.titleView = titleView;
   }
}
