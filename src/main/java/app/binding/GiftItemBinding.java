/*
 * Binds a gift card's button label and click handler from an item state whose buy text is a
 * LiveData. Changes reported through h() set bit 0x1. b() takes a snapshot of the pending bits and
 * clears them. It then rewrites the label when bit 0x1, 0x2 or the first-bind 0x10 is set, and
 * sets the container's listener when bit 0x4 or 0x10 is set. A missing buy text is shown as
 * R.string.buy.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradenex.coloring.crossstitch.R;

import common.ActivityScopes;
import model.ItemState;

public final class GiftItemBinding extends GiftBaseBinding {
   /**
    * Pairs gift_img, gift_coin, gift_clear and gift_import with slots 3 to 6; of these only slot 3
    * is passed on, as the image.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.gift_img, 3);
      sViewsWithIds.put(R.id.gift_coin, 4);
      sViewsWithIds.put(R.id.gift_clear, 5);
      sViewsWithIds.put(R.id.gift_import, 6);
   }

   public GiftItemBinding(View view) {
      this(view, r2.m_2.g(view, 7, sViewsWithIds));
   }

   private GiftItemBinding(View view, Object[] bindings) {
      // Slot 1 is the label TextView, slot 2 the container that gets the click listener, and slot
      // 0 the root CardView.
      super(view, (ImageView) bindings[3], (TextView) bindings[1], (View) bindings[2]);
      this.textView.setTag(null);
      this.containerView.setTag(null);
      ((CardView) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // 16 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 16L;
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

      ItemState itemState = this.imageModel;
      View.OnClickListener clickHandler = this.clickListener;
      boolean buyTextMissing = false;
      String buttonLabel = null;
      // Mask 19 is 0x1 | 0x2 | 0x10: the buy-text LiveData, bit 0x2 and the first bind.
      long stateFlags = dirtyFlags & 19L;
      String buyText;
      if (stateFlags != 0L) {
         androidx.lifecycle.LiveData buyTextData;
         if (itemState != null) {
            buyTextData = (androidx.lifecycle.LiveData) itemState.buyText;
         } else {
            buyTextData = null;
         }
         // Id 0 matches the only localFieldId that h() accepts.
         l(0, buyTextData);
         if (buyTextData != null) {
            buyText = (String) buyTextData.getValue();
         } else {
            buyText = null;
         }
         if (buyText == null) {
            buyTextMissing = true;
         }
         if (stateFlags != 0L) {
            dirtyFlags |= buyTextMissing ? 64L : 32L;
         }
      } else {
         buyText = null;
      }

      long clickFlags = dirtyFlags & 20L;
      long textFlags = dirtyFlags & 19L;
      if (textFlags != 0L) {
         // Example: a null item state gives a null LiveData and a null text, so the label becomes
         // R.string.buy, while a non-null value is shown as it is.
         buttonLabel = buyTextMissing ? this.textView.getResources().getString(R.string.buy) : buyText;
      }

      if (textFlags != 0L) {
         ActivityScopes.setText(this.textView, buttonLabel);
      }

      if (clickFlags != 0L) {
         this.containerView.setOnClickListener(clickHandler);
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
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
