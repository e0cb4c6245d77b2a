/*
 * Attaches the stored click handler to a list item's container. Bit 0x1 marks the handler and 0x4
 * marks the first bind, so the first pass sets the listener even when it is null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.dradenex.coloring.crossstitch.R;

public final class ListItemBinding extends ListBaseBinding {
   public long mDirtyFlags = -1L;

   public ListItemBinding(View view) {
      // Two slots and no id map: slot 0 is the root CardView and slot 1 the container.
      this(view, r2.m_2.g(view, 2, null));
   }

   private ListItemBinding(View view, Object[] bindings) {
      super(view, (LinearLayout) bindings[1]);
      ((CardView) bindings[0]).setTag(null);
      this.container.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // 4 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      j();
   }

   @Override
   public final void b() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      View.OnClickListener clickHandler = this.clickHandler;
      // Mask 5 is the handler bit 0x1 plus the first-bind bit 0x4; h() always returns false, since
      // nothing here is observed.
      if ((dirtyFlags & 5L) != 0L) {
         this.container.setOnClickListener(clickHandler);
      }
   }

   @Override
   public final boolean d() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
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
