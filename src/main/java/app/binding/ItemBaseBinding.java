package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base for item layouts: five views, plus the values that subclass setters store before a rebind.
 */
public abstract class ItemBaseBinding extends r2.m_2 {
   public static final int idToIndex = 0;
   public final TextView captionView;
   public final View dividerView;
   public final TextView footerView;
   public final AppCompatImageView iconView;
   public String description;
   public View.OnClickListener clickHandler;
   /** The cover image's path (setCoverPath). */
   public String subtitle;
   public java.lang.String title;
   public final TextView titleView;
   public String label;

   public ItemBaseBinding(View root, TextView titleView, AppCompatImageView iconView, View dividerView, TextView captionView, TextView footerView) {
      super(null, root, 0);
      this.titleView = titleView;
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.captionView = captionView;
      this.footerView = footerView;
   }

   public abstract void setTitle(String title);

   /**
    * The listener is stored in clickHandler for the subclass to attach during binding.
    */
   public abstract void setOnClickListener(View.OnClickListener listener);

   public abstract void setLabel(String label);

   public abstract void setDescription(String description);

   public abstract void setCoverPath(String coverPath);
}
