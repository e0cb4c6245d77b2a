/*
 * Abstract base binding that keeps one AppCompatTextView, fixed at construction, for subclasses to
 * bind text into.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import databind.BindingBase;

public abstract class SingleTextBinding extends BindingBase {
   public final AppCompatTextView textView;

   public SingleTextBinding(View root, AppCompatTextView textView) {
      super(null, root, 0);
      this.textView = textView;
   }
}
