/*
 * Inflates the house-ad layout in a plain Activity, binds an ItemKey, taps the view and checks
 * that a VIEW intent for the ad's store page was started.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dradenex.coloring.crossstitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pixelart.ItemKey;

/** A tap on a house ad opens the store page of the advertised app (ClickHandler kind 9). */
@RunWith(RobolectricTestRunner.class)
public class MyNativeAdViewTest {
    @Test
    public void tapOpensTheAdvertisedAppsStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyNativeAdView view = (MyNativeAdView) LayoutInflater.from(activity).inflate(R.layout.my_native_ad, null);
        // key supplies the package id in the expected store URI; label and category hold bundled
        // asset paths.
        ItemKey ad = new ItemKey();
        ad.key = "com.example.coloring.book";
        ad.name = "Coloring Book";
        ad.description = "Colors";
        ad.tag = "Install Now";
        ad.label = "file:///android_asset/ad/ad2.jpg";
        ad.category = "file:///android_asset/ad/ad2_icon.png";
        view.bindAd(ad);

        view.performClick();

        // Read from the activity the view was inflated with, since the tap starts the intent
        // through that context.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.coloring.book", started.getDataString());
    }
}
