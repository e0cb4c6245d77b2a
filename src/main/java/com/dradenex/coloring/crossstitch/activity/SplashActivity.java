/*
 * Shows the splash layout after installing the API level 31 splash screen on devices at that level
 * or above and the legacy one below it. It then schedules a c0_2 task 800 ms after each start. The
 * handler is created in onCreate on the main looper, and onCreate runs before onStart, so onStart
 * finds the handler set.
 */
package com.dradenex.coloring.crossstitch.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.share.BaseActivity;

import com.applovin.impl.sdk.e.c0_2;
import com.dradenex.coloring.crossstitch.R;

import splash.SplashScreenApi31;
import splash.SplashScreenLegacy;

public final class SplashActivity extends BaseActivity {
   public static final int $stable = 0;
   public Handler handler;

   public SplashActivity() {
      super(2);
   }

   /**
    * Empty, so the back key does nothing on this screen.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      (Build.VERSION.SDK_INT >= 31 ? new SplashScreenApi31(this) : new SplashScreenLegacy(this)).install();
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_first);
      this.handler = new Handler(this.getMainLooper());
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Handler handler = this.handler;
      if (handler != null) {
         // Posted on every onStart, so returning to the activity after it was stopped schedules
         // the task again.
         handler.postDelayed(new c0_2(this, 6), 800L);
      }
   }
}
