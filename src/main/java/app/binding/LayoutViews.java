/*
 * Holds the views of three different screen layouts, one per constructor, in fifteen final fields
 * that every constructor assigns once. Nothing records which constructor ran. Code that reads a
 * field must know the layout before downcasting, because the field names carry no fixed meaning
 * across layouts.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;
import com.dradenex.coloring.crossstitch.ui.view.FloatingImageView;
import com.dradenex.coloring.crossstitch.ui.view.InterceptCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutViews {
   /**
    * Fields are declared as View, or ViewGroup for toolbarView, because each constructor stores
    * different widget types in the same field. toolbarView receives a Toolbar or a
    * ConstraintLayout, and both are ViewGroups.
    */
   public final View root;
   public final View appBar;
   public final TextView titleView;
   public final TextView subtitleView;
   public final View divider;
   public final TextView captionView;
   public final TextView footerView;
   public final ViewGroup toolbarView;
   public final View collapsingView;
   public final View iconView;
   public final View containerView;
   public final View linearContainer;
   public final View extraView;
   public final View nestedView;
   public final View actionView;

   /**
    * In this layout, appBar is an AppBarLayout, toolbarView a Toolbar and collapsingView a
    * CollapsingToolbarLayout. linearContainer, nestedView and actionView are TextViews, and
    * containerView is a LinearLayoutCompat.
    */
   public LayoutViews(View root, AppBarLayout appBar, TextView titleView, ImageView iconView, TextView subtitleView, LinearLayoutCompat containerView, View divider, TextView captionView, TextView footerView, TextView linearContainer, Toolbar toolbarView, CollapsingToolbarLayout collapsingView, View extraView, TextView nestedView, TextView actionView) {
      this.root = root;
      this.appBar = appBar;
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.containerView = containerView;
      this.divider = divider;
      this.captionView = captionView;
      this.footerView = footerView;
      this.linearContainer = linearContainer;
      this.toolbarView = toolbarView;
      this.collapsingView = collapsingView;
      this.extraView = extraView;
      this.nestedView = nestedView;
      this.actionView = actionView;
   }

   /**
    * In this layout, root, appBar and divider are RadioButtons and nestedView is a RadioGroup.
    * iconView is a CountAnimationTextView, toolbarView a ConstraintLayout and collapsingView a
    * TextView.
    */
   public LayoutViews(LinearLayout linearContainer, CountAnimationTextView iconView, ImageView containerView, TextView titleView, TextView subtitleView, TextView captionView, AppCompatImageView extraView, TextView footerView, RadioButton appBar, RadioButton root, RadioButton divider, RadioGroup nestedView, TextView actionView, ConstraintLayout toolbarView, TextView collapsingView) {
      this.linearContainer = linearContainer;
      this.iconView = iconView;
      this.containerView = containerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.captionView = captionView;
      this.extraView = extraView;
      this.footerView = footerView;
      this.appBar = appBar;
      this.root = root;
      this.divider = divider;
      this.nestedView = nestedView;
      this.actionView = actionView;
      this.toolbarView = toolbarView;
      this.collapsingView = collapsingView;
   }

   /**
    * In this layout, actionView is a RecyclerView, nestedView an InterceptCoordinatorLayout,
    * containerView a FloatingImageView and iconView a FrameLayout. appBar, toolbarView and
    * collapsingView have the same types as in the first constructor.
    */
   public LayoutViews(FrameLayout iconView, FloatingImageView containerView, AppBarLayout appBar, View root, TextView titleView, LinearLayout linearContainer, AppCompatImageView extraView, InterceptCoordinatorLayout nestedView, View divider, TextView subtitleView, TextView captionView, TextView footerView, RecyclerView actionView, Toolbar toolbarView, CollapsingToolbarLayout collapsingView) {
      this.iconView = iconView;
      this.containerView = containerView;
      this.appBar = appBar;
      this.root = root;
      this.titleView = titleView;
      this.linearContainer = linearContainer;
      this.extraView = extraView;
      this.nestedView = nestedView;
      this.divider = divider;
      this.subtitleView = subtitleView;
      this.captionView = captionView;
      this.footerView = footerView;
      this.actionView = actionView;
      this.toolbarView = toolbarView;
      this.collapsingView = collapsingView;
   }
}
