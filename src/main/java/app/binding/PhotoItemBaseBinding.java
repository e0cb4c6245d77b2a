/*
 * Holds a photo tile's views as final fields: a center-crop photo, a title, an overlay, a count, a
 * badge and a price. It also holds the values a subclass binds to them: description, label,
 * enabled, click handler, subtitle and title. Title, subtitle, description and label change
 * through abstract setters; enabled and the click handler have no setter here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.ui.view.CenterCropImageView;

public abstract class PhotoItemBaseBinding extends r2.m_2 {
   public static final int DEFAULT_VALUE;

   public String description;

   public String label;

   public Boolean enabled;

   public View.OnClickListener clickHandler;

   public String subtitle;

   public String title;

   public final CenterCropImageView photo;

   public final TextView titleView;

   public final View overlay;

   public final TextView countView;

   public final ImageView badge;

   public final TextView priceView;

   static {
      DEFAULT_VALUE = 0;
   }

   public PhotoItemBaseBinding(View view, CenterCropImageView photo, TextView titleView, View overlay, TextView countView, ImageView badge, TextView priceView) {
      super(null, view, 0);
      this.photo = photo;
      this.titleView = titleView;
      this.overlay = overlay;
      this.countView = countView;
      this.badge = badge;
      this.priceView = priceView;
   }

   public abstract void setTitle(String title);

   public abstract void setSubtitle(String subtitle);

   public abstract void setDescription(String description);

   public abstract void setLabel(String label);
}
