/*
 * Loads the stored text as an image URL into the mask image view through
 * BindingAdapters.setImageUrl. Bit 0x1 marks the text and bit 0x2 the first bind set in the
 * constructor. b() clears both under the lock and calls the adapter when either one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradenex.coloring.crossstitch.R;

import adapters.BindingAdapters;

public final class MaskImageBinding extends ImageItemBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   static {
      // R.id.mask is slot 2, which is passed on as the overlay; slot 1 is the mask image and slot
      // 0 the root ConstraintLayout.
      sViewsWithIds.put(R.id.mask, 2);
   }

   public MaskImageBinding(View view) {
      this(view, r2.m_2.g(view, 3, sViewsWithIds));
   }

   private MaskImageBinding(View view, Object[] bindings) {
      super(view, (View) bindings[2], (AppCompatImageView) bindings[1]);
      this.maskImage.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // 2 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 2L;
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

      String text = this.text;
      // Mask 3 is 0x1 | 0x2, so the first pass loads the text even when it is still null.
      if ((dirtyFlags & 3L) != 0L) {
         BindingAdapters.setImageUrl(this.maskImage, text);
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
