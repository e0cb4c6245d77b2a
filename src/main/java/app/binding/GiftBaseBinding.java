/*
 * Abstract base that keeps an image, a text and a container view fixed at construction. It also
 * has mutable click listener, ItemState model and title fields for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import model.ItemState;

public abstract class GiftBaseBinding extends r2.m_2 {
   public static final int idToIndex = 0;
   public View.OnClickListener clickListener;
   public final View containerView;
   public final ImageView imageView;
   public ItemState imageModel;
   public java.lang.String titleText;
   public final TextView textView;

   public GiftBaseBinding(View root, ImageView imageView, TextView textView, View containerView) {
      super(null, root, 1);
      this.imageView = imageView;
      this.textView = textView;
      this.containerView = containerView;
   }
}
