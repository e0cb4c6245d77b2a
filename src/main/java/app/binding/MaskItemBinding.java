/*
 * Binds a group tile: a title text, a cover image URL, a label, a footer text and a click handler
 * on the root layout. Each setter stores its value, sets one dirty bit (click 0x1, title 0x2,
 * cover 0x8, label 0x10), calls a with its own id and then calls j. b() takes a snapshot of the
 * bits, clears them and updates only the matching views; the 0x20 set by the constructor forces
 * the first full pass. Bit 0x4, which gates the footer, is not set by any setter in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradenex.coloring.crossstitch.R;

import adapters.BindingAdapters;
import common.ActivityScopes;

public final class MaskItemBinding extends ItemBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   public final ConstraintLayout mboundView0;

   public final FrameLayout mboundView1;

   static {
      // R.id.mask is paired with slot 6.
      sViewsWithIds.put(R.id.mask, 6);
   }

   public MaskItemBinding(View view) {
      this(view, r2.m_2.g(view, 7, sViewsWithIds));
   }

   private MaskItemBinding(View view, Object[] bindings) {
      // Slots 2 to 6 go to the base constructor, with slot 6 coming from R.id.mask; slot 0 (the
      // root layout) and slot 1 (a FrameLayout) are kept in this class.
      super(view, (TextView) bindings[4], (AppCompatImageView) bindings[2], (View) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.mboundView1 = (FrameLayout) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.captionView.setTag(null);
      this.footerView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // 32 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 32L;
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

      View.OnClickListener clickHandler = this.clickListener;
      String title = this.titleText;
      String description = this.nameText;
      String subtitle = this.subtitleText;
      String label = this.labelText;
      // Every mask is one value bit plus 0x20: 33 click, 34 title, 36 name, 40 cover, 48 label.
      long clickFlags = 33L & dirtyFlags;
      long descriptionFlags = dirtyFlags & 36L;
      long subtitleFlags = dirtyFlags & 40L;
      long labelFlags = dirtyFlags & 48L;
      if ((dirtyFlags & 34L) != 0L) {
         ActivityScopes.setText(this.titleView, title);
      }

      if (subtitleFlags != 0L) {
         // The cover path stored in subtitleText is loaded as an image URL into the icon view.
         BindingAdapters.setImageUrl(this.iconView, subtitle);
      }

      if (clickFlags != 0L) {
         // The listener goes on the root ConstraintLayout, so a click anywhere on the tile reaches
         // it.
         this.mboundView0.setOnClickListener(clickHandler);
      }

      if (labelFlags != 0L) {
         ActivityScopes.setText(this.captionView, label);
      }

      if (descriptionFlags != 0L) {
         ActivityScopes.setText(this.footerView, description);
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

   @Override
   public final void setOnClickListener(View.OnClickListener clickHandler) {
      this.clickListener = clickHandler;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      a(1);
      j();
   }

   @Override
   public final void setCoverPath(String subtitle) {
      // Bit 0x8 refreshes only the icon image in b().
      this.subtitleText = subtitle;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      a(10);
      j();
   }

   @Override
   public final void setTitle(String title) {
      this.titleText = title;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      a(18);
      j();
   }

   @Override
   public final void setLabel(String label) {
      this.labelText = label;
      synchronized (this) {
         this.mDirtyFlags |= 16L;
      }
      a(19);
      j();
   }

   /** The group layout shows its description (the picture count) in the title view. */
   @Override
   public final void setDescription(String description) {
      setTitle(description);
   }
}
