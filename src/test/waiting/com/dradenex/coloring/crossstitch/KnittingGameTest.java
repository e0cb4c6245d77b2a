package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J7: the game screen turns a catalogue picture into a pattern and builds its thread palette. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class KnittingGameTest {

    @Test
    public void pictureBecomesPatternWithPalette() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", "file:///android_asset/festival/easter/p01.jpg").putExtra("new", true);
        KnittingActivity activity = Robolectric.buildActivity(KnittingActivity.class, intent).setup().get();
        RecyclerView palette = activity.binding.colorRecyclerView;
        for (int i = 0; i < 500 && (palette.getAdapter() == null || palette.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        int threads = activity.binding.knittingView.getColorList().size();
        assertTrue(threads > 0);
        // one ball per thread, plus the lucky-point ball when the level has lucky points
        assertEquals(threads + (activity.getViewModel().initLuckyPoints > 0 ? 1 : 0), palette.getAdapter().getItemCount());
    }
}
