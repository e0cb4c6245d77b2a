/*
 * Abstract base for a list item. Five views are fixed in the constructor, while the String and
 * listener fields start null and are meant to be filled through the five abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databind.BindingBase;

public abstract class ItemBaseBinding extends r2.m_2 {
   public static final int idToIndex = 0;
   public final TextView captionView;
   public final View dividerView;
   public final TextView footerView;
   public final AppCompatImageView iconView;
   /**
    * No abstract setter is declared for nameText.
    */
   public String nameText;
   public View.OnClickListener clickListener;
   public String subtitleText;
   public java.lang.String titleText;
   public final TextView titleView;
   public String labelText;

   /**
    * The views are final and must be passed in this order: title, icon, divider, caption, footer.
    */
   public ItemBaseBinding(View root, TextView titleView, AppCompatImageView iconView, View dividerView, TextView captionView, TextView footerView) {
      super(null, root, 0);
      this.titleView = titleView;
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.captionView = captionView;
      this.footerView = footerView;
   }

   public abstract void setTitle(String title);

   public abstract void setOnClickListener(View.OnClickListener listener);

   public abstract void setLabel(String label);

   public abstract void setDescription(String description);

   /** Sets subtitleText, the cover image path. */
   public abstract void setCoverPath(String coverPath);
}
