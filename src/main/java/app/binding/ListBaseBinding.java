/*
 * Holds a list item's LinearLayout container and a click handler that ListItemBinding attaches to
 * it when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ListBaseBinding extends r2.m_2 {
   public static final int DEFAULT_VALUE;

   public View.OnClickListener clickHandler;

   public final LinearLayout container;

   static {
      DEFAULT_VALUE = 0;
   }

   public ListBaseBinding(View view, LinearLayout container) {
      super(null, view, 0);
      this.container = container;
   }
}
