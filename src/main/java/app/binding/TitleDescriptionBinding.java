/*
 * Maps nine ids of a title and description layout onto WorkItemBinding2's seven text slots, but
 * binds no values. executeBindings only clears the flags, so once the constructor's scheduled pass
 * runs, nothing stays pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dradenex.coloring.crossstitch.R;

import databind.BindingBase;

public final class TitleDescriptionBinding extends WorkItemBinding2 {
   /**
    * Ids fill slots 1 to 9 of a ten-entry array, and slot 0 is the LinearLayoutCompat root.
    */
   public static final SparseIntArray idToIndex = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      idToIndex.put(R.id.title, 1);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.description, 2);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.play, 3);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.title_medium, 4);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.description_medium, 5);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.video_ad, 6);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.title_large, 7);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.description_large, 8);
      idToIndex.put(com.dradenex.coloring.crossstitch.R.id.sub, 9);
   }

   public TitleDescriptionBinding(View view) {
      this(view, BindingBase.mapBindings(view, 10, idToIndex));
   }

   private TitleDescriptionBinding(View view, Object[] bindings) {
      // Slots map to base fields as follows: description (2) to titleView, description_large (8)
      // to imageView, description_medium (5) to overlayView and title (1) to statTextOne.
      // title_large (7) goes to statTextTwo, title_medium (4) to statTextThree and video_ad (6) to
      // statTextFour.
      super(
         view,
         (TextView)bindings[2],
         (TextView)bindings[8],
         (TextView)bindings[5],
         (TextView)bindings[1],
         (TextView)bindings[7],
         (TextView)bindings[4],
         (TextView)bindings[6]
      );
      ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
      view.setTag(com.dradenex.coloring.crossstitch.R.id.dataBinding, this);
      synchronized(this) {
         // Setting 32 makes hasPendingBindings true until the first executeBindings call clears
         // it.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
