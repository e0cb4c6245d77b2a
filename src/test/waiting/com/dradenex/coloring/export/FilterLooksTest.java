package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.callback.ActivityResultHandler;
import app.export.FilterItem;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J19: a chosen look reaches the export renderer; a premium look waits for the reward; publishing needs colours. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FilterLooksTest {

    private FilterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", "C3");
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    @Test
    public void premiumLookIsLockedUntilTheRewardAndThenReachesTheRenderer() {
        FilterActivity activity = open();
        activity.selectFilter(2); // "Stamp", premium
        assertEquals(View.VISIBLE, activity.unlockLayout.getVisibility());
        assertFalse(activity.nextBtn.isEnabled());

        new ActivityResultHandler(activity, 25).onUserEarnedReward(RewardItem.DEFAULT_REWARD);
        assertEquals(View.GONE, activity.unlockLayout.getVisibility());
        assertTrue(activity.nextBtn.isEnabled());

        // the GL-thread half of the switch, run here as the GL thread would
        FilterItem stamp = new FilterItem("Stamp", 0, true, true);
        new com.applovin.impl.sdk.a0_2(28, activity, stamp).run();
        assertEquals("shaders/stamp", activity.exportView.look.get("fsh").getAsString());
    }

    @Test
    public void publishingWithoutEnoughColoursIsRefused() {
        FilterActivity activity = open();
        activity.publishWork();
        assertEquals(activity.getString(R.string.no_enough_area_fill), ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.progressDialog);
    }
}
