/*
 * RecyclerView layout params subclass that adds no fields. Its four constructors only forward to
 * the matching RecyclerView.LayoutParams constructors, so it can be built from sizes, XML
 * attributes or existing params.
 */
package app.pixelart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutParams extends RecyclerView.LayoutParams {
   public ItemLayoutParams(int width, int height) {
      super(width, height);
   }

   public ItemLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ItemLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ItemLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
