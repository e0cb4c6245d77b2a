/*
 * Hosts a work-list screen. onCreate plays a slide-in transition, inflates the container layout by
 * hand and makes the toolbar an action bar with an up arrow. It then puts a MyWorkFragment in the
 * content frame and starts loading a native ad. The intent's finish extra picks the title and is
 * also passed to the fragment. bindViews reads binding, so it depends on onCreate having set it
 * first; it shows the template with the ad when one is loaded and hides it otherwise. finish plays
 * the reverse slide.
 */
package com.dradenex.coloring.crossstitch.ui.mywork;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.ActionBar;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.mywork.MyWorkActivityInjector;

import app.base.ContextReadyListener;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import androidx.viewbinding.ViewBindings;

import app.share.BaseAdActivity;

import app.binding.ActivityContainBinding;

public final class MyWorkActivity extends BaseAdActivity {
   public ActivityContainBinding binding;
   /**
    * Makes initLayout do its component lookup only once per activity instance.
    */
   public boolean injected = false;

   public MyWorkActivity() {
      // Registered in the constructor, before any context exists, so the listener is already in
      // place when a context becomes available.
      this.addOnContextAvailableListener(new ContextReadyListener(this, 13));
   }

   @Override
   public final void finish() {
      super.finish();
      // Called after super.finish so that the exit uses these slide animations instead of the
      // default.
      this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Set before the layout is built so that the entering slide replaces the default transition.
      this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
      this.setupActivity(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_contain, null, false);
      // Records which required view is missing, for the exception at the end; it starts at content
      // and moves to the next view each time a check passes.
      int missingId = R.id.content;
      // Each child is looked up in turn, and a missing one falls through to the throw with its id,
      // e.g. a missing toolbar leaves missingId as R.id.toolbar.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content);
      if (content != null) {
         TemplateView nativeTemplateView = (TemplateView) ViewBindings.findChildViewById(view, R.id.native_template_view);
         if (nativeTemplateView != null) {
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
               this.binding = new ActivityContainBinding((LinearLayout) view, content, nativeTemplateView, toolbar, 7);
               this.setContentView(this.binding.getRoot());
               this.setSupportActionBar((Toolbar) this.binding.toolbar);
               ActionBar actionBar = this.getSupportActionBar();
               actionBar.setDisplayHomeAsUpEnabled(true);
               actionBar = this.getSupportActionBar();
               actionBar.setDisplayShowHomeEnabled(true);
               // The same flag sets the title (menu_gallery when true, my_work otherwise) and is
               // passed to the fragment, so both agree on the mode.
               boolean finish = this.getIntent().getBooleanExtra("finish", false);
               if (finish) {
                  actionBar = this.getSupportActionBar();
                  actionBar.setTitle(R.string.menu_gallery);
               } else {
                  actionBar = this.getSupportActionBar();
                  actionBar.setTitle(R.string.my_work);
               }

               Fragment fragment = new MyWorkFragment();
               Bundle arguments = new Bundle();
               arguments.putBoolean("finish", finish);
               fragment.setArguments(arguments);
               FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
               // replace removes any fragment already in the content frame, e.g. one restored
               // after rotation, before adding this new one.
               transaction.replace(R.id.content, fragment, null);
               transaction.commit();
               String adUnitId = this.getString(R.string.admob_native_banner_id);
               this.loadAd(this, adUnitId);
               return;
            }
            missingId = R.id.toolbar;
         } else {
            missingId = R.id.native_template_view;
         }
      }
      // Reached only when a required view is missing; the message carries that view's resource
      // name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem menuItem) {
      // The toolbar's up arrow closes the activity, so the reverse slide from finish plays.
      if (menuItem.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(menuItem);
   }

   @Override
   public final void bindViews() {
      // With an ad, the template gets default styles, the ad and visibility 0 (VISIBLE); without
      // one it gets 8 (GONE), so it takes no space.
      if (this.nativeAd != null) {
         NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
         TemplateView nativeTemplateView = (TemplateView) this.binding.nativeTemplateView;
         nativeTemplateView.setStyles(styles);
         nativeTemplateView.setNativeAd(this.nativeAd);
         ((TemplateView) this.binding.nativeTemplateView).setVisibility(0);
      } else {
         ((TemplateView) this.binding.nativeTemplateView).setVisibility(8);
      }
   }

   @Override
   public final void initLayout() {
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected into this activity; only the component's type is checked.
         ((MyWorkActivityInjector) this.b()).getClass();
      }
   }
}
