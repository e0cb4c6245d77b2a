/*
 * Binds a work image tile, and every pass passes null. It gives a null image URL to the work
 * image, a null click listener to the overlay and a null text to the new tag. Bits 0x1, 0x2 and
 * 0x4 each gate one of these, and the 0x8 set by the constructor gates all three, so the first
 * pass applies all of them; within this class nothing else writes those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

import adapters.BindingAdapters;
import common.ActivityScopes;

public final class WorkImageBinding extends WorkImageBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   public final FrameLayout mboundView0;

   public final TextView newTagView;

   static {
      // R.id.new_tag is slot 4; slot 1 is the new-tag text view kept here, slot 2 the work image
      // and slot 3 the overlay.
      sViewsWithIds.put(R.id.new_tag, 4);
   }

   public WorkImageBinding(View view) {
      this(view, r2.m_2.g(view, 5, sViewsWithIds));
   }

   private WorkImageBinding(View view, Object[] bindings) {
      super(view, (View) bindings[3], (WorkImageView) bindings[2]);
      this.workImage.setTag(null);
      this.overlay.setTag(null);
      this.mboundView0 = (FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.newTagView = (TextView) bindings[1];
      this.newTagView.setTag(null);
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

      // Masks: 12 is 0x4 | 0x8 for the image, 9 is 0x1 | 0x8 for the click listener and 10 is 0x2
      // | 0x8 for the text.
      long clickFlags = dirtyFlags & 9L;
      long textFlags = dirtyFlags & 10L;
      if ((dirtyFlags & 12L) != 0L) {
         BindingAdapters.setImageUrl(this.workImage, null);
      }

      if (clickFlags != 0L) {
         this.overlay.setOnClickListener(null);
      }

      if (textFlags != 0L) {
         ActivityScopes.setText(this.newTagView, null);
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
