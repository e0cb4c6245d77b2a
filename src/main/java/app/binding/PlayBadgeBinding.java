/*
 * Binds four text values to card views using dirty bits. The three setters store a value, set a
 * bit and request a rebind. executeBindings clears the bits under the lock and writes only the
 * views whose bits are set. nameText has no setter here, so it reaches labelView only on the full
 * rebind the constructor schedules.
 */
package app.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradenex.coloring.crossstitch.R;

import databind.BindingBase;
import scopes.ActivityScopes;

public final class PlayBadgeBinding extends TextBinding {
   /**
    * Maps play to slot 5 and badge to slot 6 of seven. The base receives slot 6 as titleView, 4 as
    * descriptionView, 1 as labelView, 5 as countView and 2 as badgeView, and slot 3 becomes
    * badgeTextView.
    */
   public static final SparseIntArray idToIndex2 = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView badgeTextView;

   static {
      idToIndex2.put(R.id.play, 5);
      idToIndex2.put(R.id.badge, 6);
   }

   public PlayBadgeBinding(View view) {
      this(view, BindingBase.mapBindings(view, 7, idToIndex2));
   }

   private PlayBadgeBinding(View view, Object[] bindings) {
      super(
         view,
         (TextView)bindings[6],
         (TextView)bindings[4],
         (TextView)bindings[1],
         (TextView)bindings[5],
         (TextView)bindings[2]
      );
      this.descriptionView.setTag((Object)null);
      this.labelView.setTag((Object)null);
      ((CardView)bindings[0]).setTag((Object)null);
      this.badgeTextView = (TextView)bindings[3];
      this.badgeTextView.setTag((Object)null);
      this.badgeView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // 16 lies inside all four masks, so the first pass writes every bound view.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   // Dirty bits: 1 descriptionText, 2 nameText, 4 labelText, 8 titleText, 16 full rebind.
   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Spannable descriptionText = this.descriptionText;
      String nameText = this.nameText;
      String labelText = this.labelText;
      Spannable titleText = this.titleText;
      // Each mask joins the value's own bit with 16. For example, setLabel alone leaves dirty at
      // 4, so only the 0x14 test passes and only descriptionView is written.
      long descriptionDirty = 0x11L & dirty;
      long nameDirty = 0x12L & dirty;
      long titleDirty = dirty & 0x18L;
      // labelText goes to descriptionView, nameText to labelView, titleText to badgeTextView and
      // descriptionText to badgeView. titleView and countView are not written in this method.
      if ((0x14L & dirty) != 0L) {
         ActivityScopes.setText(this.descriptionView, labelText);
      }

      if (nameDirty != 0L) {
         ActivityScopes.setText(this.labelView, nameText);
      }

      if (titleDirty != 0L) {
         ActivityScopes.setText(this.badgeTextView, titleText);
      }

      if (descriptionDirty != 0L) {
         ActivityScopes.setText(this.badgeView, descriptionText);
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

   @Override
   public final void setTitle(Spannable title) {
      this.titleText = title;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setLabel(String label) {
      this.labelText = label;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final void setDescription(Spannable description) {
      this.descriptionText = description;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }
}
