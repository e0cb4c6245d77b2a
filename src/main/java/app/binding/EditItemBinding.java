/*
 * Binds five values to a card item's views using dirty bits. Each setter stores a value, sets one
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock, then writes
 * only the views whose bits are set. Setter names do not match the fields they fill: setTitle
 * stores buttonText, setButtonText stores title, setDetailSpan stores titleSpan and setTitleSpan
 * stores subtitleSpan.
 */
package app.binding;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import databind.BindingBase;
import scopes.ActivityScopes;

public final class EditItemBinding extends MaterialItemBindingBase {
   /**
    * Maps R.id.edit to slot 6 of the seven-entry array that mapBindings returns. The constructor
    * reads the other slots by position.
    */
   public static final SparseIntArray idToIndex = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView editButtonView;

   static {
      idToIndex.put(R.id.edit, 6);
   }

   public EditItemBinding(View view) {
      this(view, BindingBase.mapBindings(view, 7, idToIndex));
   }

   private EditItemBinding(View view, Object[] bindings) {
      super(
         view,
         (TextView)bindings[4],
         (MaterialButton)bindings[6],
         (ImageView)bindings[1],
         (TextView)bindings[3],
         (ImageView)bindings[2]
      );
      this.titleView.setTag((Object)null);
      ((CardView)bindings[0]).setTag((Object)null);
      this.editButtonView = (TextView)bindings[5];
      this.editButtonView.setTag((Object)null);
      this.iconView.setTag((Object)null);
      this.detailView.setTag((Object)null);
      this.badgeView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      // The -1 from the field initializer is replaced by 32 before requestRebind. Since 32 falls
      // inside all five masks (0x21, 0x22, 0x24, 0x28 and 0x30), the first pass runs every branch.
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   // Dirty bits: 1 buttonText, 2 detailSpan, 4 titleSpan, 8 subtitleSpan, 16 title, 32 full rebind.
   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking and clearing the bits in one locked step means a setter called during this pass
         // sets a fresh bit and gets a later pass of its own, so its change is not lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String buttonText = this.buttonText;
      Spannable detailSpan = this.detailSpan;
      Spannable titleSpan = this.titleSpan;
      Spannable subtitleSpan = this.subtitleSpan;
      String title = this.title;
      // 0x21 is bit 1 or the full-rebind bit. The same mask guards the alpha write below, so the 0
      // from the else branch is never applied. For example, setTitle(null) gives alpha 1.0 and
      // setTitle("x") gives 0.2.
      long buttonTextDirty = dirty & 0x21L;
      float alpha;
      if (buttonTextDirty != 0L) {
         boolean hasButtonText = buttonText != null;
         if (buttonTextDirty != 0L) {
            dirty |= hasButtonText ? 128L : 64L;
         }

         // Dim the icon while a button text is set.
         alpha = hasButtonText ? 0.2F : 1.0F;
      } else {
         alpha = 0.0F;
      }

      long titleSpanDirty = 0x24L & dirty;
      long subtitleSpanDirty = 0x28L & dirty;
      long titleDirty = 0x30L & dirty;
      // detailSpan has no setter in this class, so titleView only receives it on a full rebind.
      if ((0x22L & dirty) != 0L) {
         ActivityScopes.setText(this.titleView, detailSpan);
      }

      if (titleSpanDirty != 0L) {
         // titleSpan, filled by setDetailSpan, goes to editButtonView.
         ActivityScopes.setText(this.editButtonView, titleSpan);
      }

      if (titleDirty != 0L) {
         // title, filled by setButtonText, is passed as the image source for iconView.
         BindingAdapters.loadImage(this.iconView, title);
      }

      if ((dirty & 0x21L) != 0L) {
         // View.setAlpha is available from API level 11, hence the SDK check.
         if (BindingBase.SDK_INT >= 11) {
            this.iconView.setAlpha(alpha);
         }

         // buttonText, filled by setTitle, is the image source for badgeView.
         BindingAdapters.loadImage(this.badgeView, buttonText);
      }

      if (subtitleSpanDirty != 0L) {
         // subtitleSpan, filled by setTitleSpan, goes to detailView.
         ActivityScopes.setText(this.detailView, subtitleSpan);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any set bit counts as pending, including the constructor's 32 before the first pass.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observable fields are tracked, so a field change never triggers a rebind here.
      return false;
   }

   @Override
   public final void setButtonText(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   @Override
   public final void setDetailSpan(SpannableStringBuilder titleSpan) {
      this.titleSpan = titleSpan;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(20);
      this.requestRebind();
   }

   @Override
   public final void setTitleSpan(Spannable subtitleSpan) {
      this.subtitleSpan = subtitleSpan;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String buttonText) {
      this.buttonText = buttonText;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(26);
      this.requestRebind();
   }
}
