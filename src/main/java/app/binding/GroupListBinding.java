/*
 * Binds a group list header. The subtitle goes to the badge subtitle, the title to the title view
 * and the click handler to the action view. Each setter stores its value, sets its dirty bit and
 * calls a and j. b() clears the bits under the lock and updates only the views whose bit is set,
 * and d() reports whether any bit is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

import common.ActivityScopes;

public final class GroupListBinding extends GroupListBaseBinding {
   /**
    * badgeTitle goes to slot 4 and groupList to slot 5; the root and the three bound text views
    * fill the other slots.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Bits: 0x1 click handler, 0x2 title, 0x4 subtitle, 0x8 the first full bind set in the
    * constructor.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.badgeTitle, 4);
      sViewsWithIds.put(R.id.groupList, 5);
   }

   public GroupListBinding(View view) {
      this(view, r2.m_2.g(view, 6, sViewsWithIds));
   }

   private GroupListBinding(View view, Object[] bindings) {
      super(view, (TextView) bindings[4], (TextView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
      this.badgeSubtitle.setTag(null);
      this.titleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.actionView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // 8 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 8L;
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
      String title = this.title;
      String subtitle = this.subtitle;
      // Each mask pairs one value's bit with 0x8, so the first pass after construction sets all
      // three views, even when the values are null.
      long clickFlags = 9L & dirtyFlags;
      long titleFlags = dirtyFlags & 10L;
      if ((dirtyFlags & 12L) != 0L) {
         ActivityScopes.setText(this.badgeSubtitle, subtitle);
      }

      if (titleFlags != 0L) {
         ActivityScopes.setText(this.titleView, title);
      }

      if (clickFlags != 0L) {
         this.actionView.setOnClickListener(clickHandler);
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
      // Nothing here is observed, so every change arrives through a setter and this method never
      // marks a bit.
      return false;
   }

   @Override
   public final void setClickHandler(View.OnClickListener clickHandler) {
      this.clickHandler = clickHandler;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      a(1);
      j();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized (this) {
         // Example: setSubtitle sets 0x4, and b() then rewrites only the badge subtitle text.
         this.mDirtyFlags |= 4L;
      }
      a(4);
      j();
   }
}
