/*
 * Abstract base holding five text views fixed at construction and four text values that subclasses
 * route to views. The three abstract setters take a title, a label and a description; nameText has
 * no setter.
 */
package app.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import databind.BindingBase;

public abstract class TextBinding extends BindingBase {
   public static final int idToIndex = 0;
   public final TextView badgeView;
   public final TextView countView;
   public Spannable descriptionText;
   public final TextView descriptionView;
   public String labelText;
   public final TextView labelView;
   public String nameText;
   public Spannable titleText;
   public final TextView titleView;

   /**
    * Views are stored in parameter order, so subclasses pass their slots in this order: title,
    * description, label, count, badge.
    */
   public TextBinding(View root, TextView titleView, TextView descriptionView, TextView labelView, TextView countView, TextView badgeView) {
      super(null, root, 0);
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.labelView = labelView;
      this.countView = countView;
      this.badgeView = badgeView;
   }

   public abstract void setTitle(Spannable title);

   public abstract void setLabel(String label);

   public abstract void setDescription(Spannable description);
}
