/*
 * A Robolectric test of FilterActivity on birds_01, work C3. Choosing the premium Stamp look shows
 * the unlock layout and disables Next until a rewarded video is watched through KnittingApp, and
 * the chosen look then reaches the export view. That handoff runs on the view's GL thread, so the
 * test polls in wall-clock time instead of draining the main looper.
 */
package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A premium look waits for the rewarded video, then reaches the export renderer. */
@RunWith(RobolectricTestRunner.class)
public class FilterLooksTest {

    private FilterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", "C3");
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    @Test
    public void premiumLookIsLockedUntilTheRewardAndThenReachesTheRenderer() throws Exception {
        FilterActivity activity = open();
        activity.selectFilter(2); // "Stamp", premium
        assertEquals(View.VISIBLE, activity.unlockLayout.getVisibility());
        assertFalse(activity.nextBtn.isEnabled());

        KnittingApp.instance.loadRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.unlock_video_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.unlockLayout.getVisibility());
        assertTrue(activity.nextBtn.isEnabled());

        // the look is handed over on the view's GL thread
        long deadline = System.currentTimeMillis() + 5000;
        while (!"Stamp".equals(look(activity)) && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals("shaders/stamp", activity.exportView.look.get("fsh").getAsString());
    }

    private static String look(FilterActivity activity) {
        // This returns the look's title, or null while exportView.look is unset.
        return activity.exportView.look == null ? null : activity.exportView.look.get("title").getAsString();
    }
}
