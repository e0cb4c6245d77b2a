/*
 * Holds the views of a group list header and the click handler, subtitle and title values its
 * subclass binds. The constructor keeps five child views as final fields. Only the click handler
 * and the subtitle have abstract setters; title has none here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupListBaseBinding extends r2.m_2 {
   /**
    * Set to 0 in the static block below.
    */
   public static final int DEFAULT_VALUE;

   public View.OnClickListener clickHandler;

   public String subtitle;

   public String title;

   public final TextView badgeTitle;

   public final TextView badgeSubtitle;

   public final RecyclerView groupList;

   public final TextView titleView;

   public final TextView actionView;

   static {
      DEFAULT_VALUE = 0;
   }

   public GroupListBaseBinding(View view, TextView badgeTitle, TextView badgeSubtitle, RecyclerView groupList, TextView titleView, TextView actionView) {
      super(null, view, 0);
      this.badgeTitle = badgeTitle;
      this.badgeSubtitle = badgeSubtitle;
      this.groupList = groupList;
      this.titleView = titleView;
      this.actionView = actionView;
   }

   public abstract void setClickHandler(View.OnClickListener clickHandler);

   public abstract void setSubtitle(String subtitle);
}
