package com.applovin.impl.sdk.e;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import app.callbacks.AdsInitializationListener;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.MobileAds;

/**
 * Deferred tasks of the app: 5 starts the ad SDK, 6 leaves the splash for the home screen, 7 closes the
 * unlock dialog once its animation has played.
 */
public final class c0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The target's type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 5: {
                KnittingApp app = (KnittingApp) target;
                // The listener is handed the same app instance that starts the SDK.
                MobileAds.initialize(app, new AdsInitializationListener(app));
                return;
            }
            case 6: {
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, HomeActivity.class));
                // Finishing the splash keeps it off the back stack, so back from home leaves the
                // app.
                splash.finish();
                return;
            }
            // Every kind other than 5 and 6 lands here. Allowing state loss lets the dismissal run
            // after the host has saved its state, where dismiss would throw.
            default:
                ((DialogFragment) target).dismissAllowingStateLoss();
        }
    }
}
