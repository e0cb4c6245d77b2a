/*
 * Binding for a group layout with three id-mapped views and no bound values. The constructor sets
 * one dirty bit and requests a rebind, and b only clears the bits because there is nothing to
 * write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

import databind.BindingBase;

public final class PicGroupBinding extends RecyclerBindingBase {
   /**
    * Ids fill slots 1 to 3 of the four-entry array, and slot 0 is the ConstraintLayout root. Only
    * the RecyclerView in slot 3 is handed to the base.
    */
   public static final SparseIntArray idToIndex = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      idToIndex.put(R.id.groupTitle, 1);
      idToIndex.put(R.id.descriptionView, 2);
      idToIndex.put(R.id.picList, 3);
   }

   public PicGroupBinding(View view) {
      this(view, BindingBase.mapBindings(view, 4, idToIndex));
   }

   private PicGroupBinding(View view, Object[] bindings) {
      super(view, (RecyclerView)bindings[3]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void b() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean h(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
