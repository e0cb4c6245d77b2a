/*
 * Shows pages in a ViewPager2 and links them to tabs. onCreateView inflates the pager layout and
 * gives the pager a MyWorkPagerAdapter. If the host activity has a toolbar_tab TabLayout, it
 * connects the tabs to the pages, with titles from TabTitleConfigurator. onAttach adds a
 * ScreenAction observer to the activity's lifecycle, so it follows the host's lifecycle rather
 * than the fragment's.
 */
package com.dradenex.coloring.crossstitch.ui.mywork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.tabs.TabLayout;

import app.mywork.tasks.MyWorkPagerAdapter;
import app.mywork.tasks.ScreenAction;
import app.mywork.tasks.TabTitleConfigurator;

import com.google.android.material.tabs.TabLayoutMediator;

import helpers.LifecycleObserverAdapter;

public final class MyWorkPagerFragment extends Fragment {
   public static final int $stable = 0;
   public ViewPager2 viewPager;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      Log.d("Knitting", "onAttach==================");
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         Lifecycle lifecycle = activity.getLifecycle();
         if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleObserverAdapter(new ScreenAction(0, this)));
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      TabLayout tabLayout = null;
      // Inflated without a parent, so layout parameters on the XML root are not applied here.
      View view = inflater.inflate(R.layout.layout_mywork_pager, null);
      ViewPager2 pager = (ViewPager2) view.findViewById(R.id.view_pager);
      this.viewPager = pager;
      if (pager != null) {
         pager.setAdapter(new MyWorkPagerAdapter(this));
      }

      Activity activity = this.getActivity();
      if (activity != null) {
         // The tabs sit in the activity's layout, not in this fragment's, so they are looked up on
         // the activity.
         tabLayout = (TabLayout) activity.findViewById(R.id.toolbar_tab);
      }

      if (tabLayout != null) {
         ViewPager2 attachedPager = this.viewPager;
         TabTitleConfigurator configurator = new TabTitleConfigurator(this, 0);
         (new TabLayoutMediator(tabLayout, attachedPager, configurator)).attach();
      }

      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
