package com.dradenex.coloring.crossstitch.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import app.pixelart.ScrollAnimationListener;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The end of a wheel cell's fly-in makes it the wheel point: the screen shows its target button; a paid retry re-arms the spin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class KnittingViewWheelTest {

    @Test
    public void wheelFlyInEndShowsTargetAndRetryRearmsSpin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", "file:///android_asset/festival/easter/p01.jpg").putExtra("new", true);
        KnittingActivity activity = Robolectric.buildActivity(KnittingActivity.class, intent).setup().get();
        KnittingView view = activity.binding.knittingView;
        Point cell = new Point(1, 2);

        new ScrollAnimationListener(view, cell, 0).onAnimationEnd(null);
        ShadowLooper.idleMainLooper();

        assertEquals(cell, activity.getViewModel().getWheelPoint().getValue());
        assertEquals(View.VISIBLE, activity.binding.targetButton.getVisibility());
        view.retryLuckyWheel();
        assertTrue(activity.getViewModel().getRespin());
    }
}
