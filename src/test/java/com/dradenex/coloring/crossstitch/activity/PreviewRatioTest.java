/*
 * Tests the preview screen against the app's database. Each test inserts a 40x40 Work row through
 * the DAO, opens PreviewActivity with its wid, and steps the main looper until the player, the
 * share button or a video file appears. WorkManager is set up before each test and the database
 * closed after.
 */
package com.dradenex.coloring.crossstitch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.io;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;

import android.content.Intent;

import app.share.PreviewLoader;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The preview replays a saved work; a ratio choice resizes and restarts the player; share starts the recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class PreviewRatioTest {
    @Before
    public void start() {
        HostStartup.workManager();
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    /** Opens the preview of a saved 40x40 work and waits for its player. */
    private static PreviewActivity openPreview() throws Exception {
        // The 40x40 size matches the width and height that startPreview stores for the work.
        File picture = HostStartup.solidPng(new File(RuntimeEnvironment.getApplication().getFilesDir(), "preview.png"), 40, 40, 0xff336699);
        PreviewActivity activity = startPreview(picture);
        // HostStartup.settle is given the condition to wait on; the assertion after it checks the
        // condition really held.
        settle(5000, 0, () -> activity.videoPlayer != null);
        assertNotNull(activity.videoPlayer);
        return activity;
    }

    /** Starts the preview of a saved 40x40 work of picture. */
    private static PreviewActivity startPreview(File picture) throws Exception {
        // The same database instance the activity reads the work from.
        KnittingDatabase db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
        Work work = new Work();
        work.setPicPath(picture.getPath());
        work.setWidth(40);
        work.setHeight(40);
        // The new Work has no wid set, so the stored row is read back by picture path to learn its
        // wid; insert and lookup both go through io.
        int wid = io(() -> {
            db.getWorkDao().insertWork(work);
            return new app.sync3.WorkRepository(db.getWorkDao()).findByPicPath(work.getPicPath()).getWid();
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("wid", wid);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void aWorkWhosePictureIsGoneOpensWithoutAPlayer() throws Exception {
        // Uncaught exceptions on this thread are collected instead of ending the run, so a crash
        // can be checked as an assertion.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            // gone.png is never written, so the work points at a missing file.
            PreviewActivity activity = startPreview(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png"));
            // only the preview's own crashes count, not what an earlier test left on this thread
            BooleanSupplier loaderCrashed = () -> crashes.stream().anyMatch(crash -> Arrays.toString(crash.getStackTrace()).contains(PreviewLoader.class.getName()));
            // Stops early as soon as a loader crash is recorded, otherwise after 3000 ms.
            settle(3000, 0, loaderCrashed);
            assertFalse(loaderCrashed.getAsBoolean());
            // Without a picture the activity stays open and its player is never created.
            assertNull(activity.videoPlayer);
        } finally {
            // Restored in finally so later tests on this thread get the earlier handler back.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void ratioChoiceResizesAndRestartsThePlayer() throws Exception {
        PreviewActivity activity = openPreview();
        // check() fires the group's listener at once, so the 720x1280 size is already set on the
        // next line.
        activity.binding.getRadioGroup().check(R.id.ratio2);
        assertEquals(720, activity.videoPlayer.getViewWidth());
        assertEquals(1280, activity.videoPlayer.getViewHeight());
        // Just after the change the player reports finished; 600 ms of looper time later it is
        // running again.
        assertTrue(activity.videoPlayer.getFinished());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(activity.videoPlayer.getFinished());
    }

    /** Robolectric's encoder gives no input surface, so the recording is followed up to the codec (see README). */
    @Test
    public void shareKeepsTheNameAndOpensTheVideoFile() throws Exception {
        PreviewActivity activity = openPreview();
        // Share is clicked only once the button is enabled.
        settle(5000, 0, () -> activity.binding.getShareBtn().isEnabled());
        activity.binding.getNameText().setText("Ann");
        activity.binding.getShareBtn().performClick();
        // Starts empty so the loop runs; each round idles the looper, sleeps 50 ms for background
        // work and lists .mp4 files, for at most 100 rounds.
        File[] videos = {};
        for (int i = 0; i < 100 && videos.length == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            videos = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        }
        assertEquals(1, videos.length);
        // The typed name is kept in the "cross_stitch" preferences under NAME_ON_VIDEO.
        assertEquals("Ann", activity.getSharedPreferences("cross_stitch", 0).getString("NAME_ON_VIDEO", null));
    }
}
