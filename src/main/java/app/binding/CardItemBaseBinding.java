/*
 * Declares the child views and bindable values of a card item. The constructor receives seven
 * views that are already resolved and keeps them as final fields. The mutable fields (visible,
 * label, itemState, text, clickHandler) are read by the subclass each time it rebinds. Label and
 * visible are changed through the abstract setters, which CardItemBinding implements by setting a
 * dirty bit for each.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import model.ItemState;

public abstract class CardItemBaseBinding extends r2.m_2 {
   /**
    * Set to 0 in the static block below.
    */
   public static final int DEFAULT_VALUE;

   public Boolean visible;

   public String label;

   public ItemState itemState;

   public String text;

   public View.OnClickListener clickHandler;

   public final TextView titleView;

   public final ImageView image;

   public final View divider;

   public final View clickTarget;

   public final TextView descView;

   public final AppCompatTextView buyButton;

   public final AppCompatTextView statusView;

   static {
      DEFAULT_VALUE = 0;
   }

   public CardItemBaseBinding(View view, TextView titleView, ImageView image, View divider, View clickTarget, TextView descView, AppCompatTextView buyButton, AppCompatTextView statusView) {
      // The seven views arrive already cast by the subclass, so this class only stores them.
      super(null, view, 2);
      this.titleView = titleView;
      this.image = image;
      this.divider = divider;
      this.clickTarget = clickTarget;
      this.descView = descView;
      this.buyButton = buyButton;
      this.statusView = statusView;
   }

   public abstract void setLabel(String label);

   public abstract void setVisible(Boolean visible);
}
