/*
 * Keeps a card item's views in step with its values by tracking changes in a bit set and updating
 * only the affected views in b(). Each setter stores its value, sets one bit (visible 0x10, label
 * 0x20) and then calls a and j. h() sets bit 0x1 or 0x2 when field 0 of the description or
 * buy-text LiveData changes. b() takes a snapshot of the bits and clears them under the lock,
 * reads the item state, puts string resources in place of missing texts, and writes only the views
 * whose mask matches. d() reports whether any bit is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dradenex.coloring.crossstitch.R;

import common.ActivityScopes;
import model.ItemState;

public final class CardItemBinding extends CardItemBaseBinding {
   /**
    * Pairs R.id.img with slot 6 and R.id.line with slot 7 of the bindings array, which the
    * constructor casts to the image and the divider.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Pending-change bits: 0x1 description LiveData, 0x2 buy-text LiveData, 0x8 item state, 0x10
    * visible, 0x20 label, 0x40 click handler, 0x80 the first full bind; the -1 initializer is
    * replaced by 128 in the constructor, and bits from 0x100 up are only ever set on b()'s local
    * copy.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.img, 6);
      sViewsWithIds.put(R.id.line, 7);
   }

   public CardItemBinding(View view) {
      this(view, r2.m_2.g(view, 8, sViewsWithIds));
   }

   private CardItemBinding(View view, Object[] bindings) {
      // Slot order differs from parameter order: title is slot 4, image 6, divider 7, click target
      // 5, description 2, buy button 3 and status 1, while slot 0 is the root CardView.
      super(view, (TextView) bindings[4], (ImageView) bindings[6], (View) bindings[7], (View) bindings[5], (TextView) bindings[2],
            (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
      this.titleView.setTag(null);
      this.clickTarget.setTag(null);
      ((CardView) bindings[0]).setTag(null);
      this.descView.setTag(null);
      this.buyButton.setTag(null);
      this.statusView.setTag(null);
      // Stores this binding on the root view under R.id.dataBinding, so
      // View.getTag(R.id.dataBinding) returns it; the bound views have their plain tags cleared
      // first.
      view.setTag(R.id.dataBinding, this);
      // 128 marks every binding as dirty so the first pass binds all views
      synchronized (this) {
         this.mDirtyFlags = 128L;
      }
      j();
   }

   @Override
   public final void b() {
      long dirtyFlags;
      // The bits are copied and reset under the same lock the setters use, so a change made while
      // b() runs sets a new bit and is applied on the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Each field is read once into a local so the whole pass works from one set of values.
      ItemState itemState = this.itemState;
      Boolean visible = this.visible;
      String label = this.label;
      View.OnClickListener clickHandler = this.clickHandler;
      String statusText = null;
      String description;
      boolean descriptionMissing;
      String buyText;
      boolean buyTextMissing;
      Integer status;
      boolean statusMissing;
      // 0x8b covers the two LiveData bits, the item-state bit and the first bind; when none of
      // these is set the item state is not read at all and every derived value stays null or
      // false.
      if ((dirtyFlags & 0x8bL) != 0L) {
         long descriptionFlags = dirtyFlags & 0x89L;
         if (descriptionFlags != 0L) {
            androidx.lifecycle.LiveData descriptionData;
            if (itemState != null) {
               descriptionData = (androidx.lifecycle.LiveData) itemState.description;
            } else {
               descriptionData = null;
            }
            // Id 0 here matches the localFieldId that h() sends to onDescriptionChanged, and id 1
            // for the buy text below matches h()'s other branch.
            l(0, descriptionData);
            if (descriptionData != null) {
               description = (String) descriptionData.getValue();
            } else {
               description = null;
            }
            descriptionMissing = description == null;
            if (descriptionFlags != 0L) {
               // Records on the local copy whether a description was present (4096) or missing
               // (8192).
               dirtyFlags |= descriptionMissing ? 8192L : 4096L;
            }
         } else {
            description = null;
            descriptionMissing = false;
         }

         long buyTextFlags = dirtyFlags & 0x8aL;
         if (buyTextFlags != 0L) {
            androidx.lifecycle.LiveData buyTextData;
            if (itemState != null) {
               buyTextData = (androidx.lifecycle.LiveData) itemState.buyText;
            } else {
               buyTextData = null;
            }
            l(1, buyTextData);
            if (buyTextData != null) {
               buyText = (String) buyTextData.getValue();
            } else {
               buyText = null;
            }
            buyTextMissing = buyText == null;
            if (buyTextFlags != 0L) {
               dirtyFlags |= buyTextMissing ? 512L : 256L;
            }
         } else {
            buyText = null;
            buyTextMissing = false;
         }

         long statusFlags = dirtyFlags & 0x88L;
         if (statusFlags != 0L) {
            if (itemState != null) {
               // status is a plain Integer on the item state, not a LiveData, so a new value is
               // picked up only when bit 0x8 or 0x80 is set.
               status = (Integer) itemState.status;
            } else {
               status = null;
            }
            statusMissing = status == null;
            if (statusFlags != 0L) {
               if (statusMissing) {
                  // 0x4000 (status present) is the bit the not-available test below requires
                  // before it looks at the value.
                  dirtyFlags |= 0x8000L;
               } else {
                  dirtyFlags |= 0x4000L;
               }
            }
         } else {
            status = null;
            statusMissing = false;
         }
      } else {
         status = null;
         description = null;
         buyText = null;
         descriptionMissing = false;
         buyTextMissing = false;
         statusMissing = false;
      }

      // visible is read only when bit 0x10 or 0x80 is set; a null Boolean counts as false.
      boolean hidden = (dirtyFlags & 0x90L) != 0L && visible != null ? visible.booleanValue() : false;
      if ((dirtyFlags & 0x8aL) != 0L) {
         if (buyTextMissing) {
            // A null buy text, including one caused by a null item state or LiveData, falls back
            // to R.string.buy.
            buyText = this.buyButton.getResources().getString(R.string.buy);
         }
      } else {
         buyText = null;
      }

      if ((dirtyFlags & 0x89L) != 0L) {
         if (descriptionMissing) {
            // The same fallback applies to the description, using R.string.beans_desc.
            description = this.descView.getResources().getString(R.string.beans_desc);
         }
      } else {
         description = null;
      }

      // A status of 0 (or none) is shown as "not available"
      boolean notAvailable = (dirtyFlags & 0x4000L) != 0L && (status == null || status.intValue() == 0);
      long statusFlags = dirtyFlags & 0x88L;
      if (statusFlags != 0L) {
         if (statusMissing) {
            // Example: a null status gives statusMissing, so notAvailable becomes true here even
            // though 0x4000 was never set; a status of 0 sets 0x4000 and is caught by the test
            // above; a nonzero status leaves notAvailable false and sets 0x400 for the lookup
            // below.
            notAvailable = true;
         }
         if (statusFlags != 0L) {
            if (notAvailable) {
               dirtyFlags |= 0x800L;
            } else {
               dirtyFlags |= 0x400L;
            }
         }
      } else {
         notAvailable = false;
      }

      String statusString;
      if ((dirtyFlags & 0x400L) != 0L) {
         // Reached only for a nonzero status, whose value is passed to getString as a string
         // resource id.
         int statusRes = status == null ? 0 : status.intValue();
         statusString = this.e.getContext().getString(statusRes);
      } else {
         statusString = null;
      }

      long statusTextFlags = 0x88L & dirtyFlags;
      if (statusTextFlags != 0L) {
         // The status text is either R.string.not_available or the string looked up from the
         // status id.
         statusText = notAvailable ? this.statusView.getResources().getString(R.string.not_available) : statusString;
      }

      if ((dirtyFlags & 0x90L) != 0L) {
         this.titleView.setVisibility(hidden ? View.GONE : View.VISIBLE);
      }

      if ((0xa0L & dirtyFlags) != 0L) {
         // Example: setLabel alone sets only 0x20, so of all the masks only 0xa0 matches and only
         // the title text is rewritten.
         ActivityScopes.setText(this.titleView, label);
      }

      if ((0xc0L & dirtyFlags) != 0L) {
         // The click target's listener follows bit 0x40 or the first bind; a null handler is
         // passed through as it is.
         this.clickTarget.setOnClickListener(clickHandler);
      }

      if ((dirtyFlags & 0x89L) != 0L) {
         ActivityScopes.setText(this.descView, description);
      }

      if ((dirtyFlags & 0x8aL) != 0L) {
         ActivityScopes.setText(this.buyButton, buyText);
      }

      if (statusTextFlags != 0L) {
         ActivityScopes.setText(this.statusView, statusText);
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
      if (localFieldId != 0) {
         boolean changed = false;
         if (localFieldId != 1) {
            return false;
         }
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      return onDescriptionChanged(fieldId);
   }

   @Override
   public final void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         // Bit 0x20 selects only the title-text update in b().
         this.mDirtyFlags |= 32L;
      }
      a(5);
      j();
   }

   @Override
   public final void setVisible(Boolean visible) {
      this.visible = visible;
      synchronized (this) {
         // Bit 0x10 selects only the title visibility update in b().
         this.mDirtyFlags |= 16L;
      }
      a(6);
      j();
   }

   public final boolean onDescriptionChanged(int fieldId) {
      // Only fieldId 0 sets bit 0x1, which makes b() read and rebind the description again; other
      // field ids return false.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }
}
