/*
 * Binding with one text view and no stored value. executeBindings passes null to
 * ActivityScopes.setText whenever bit 1 or bit 2 is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import scopes.ActivityScopes;

public final class TextOnlyBinding extends SingleTextBinding {
   /**
    * There is no initializer and the constructor requests no rebind, so the flags start at 0 and
    * hasPendingBindings is false until some code sets a bit.
    */
   public long dirtyFlags;

   public TextOnlyBinding(View root, AppCompatTextView textView) {
      super(root, textView);
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((dirty & 3L) != 0L) {
         ActivityScopes.setText(this.textView, null);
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
}
