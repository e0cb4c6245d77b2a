package com.dradenex.coloring.crossstitch;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.render.CachedPreferences;

import coil.Coil;

import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * What a device's androidx.startup provider does before the app runs, which Robolectric (the host here) skips:
 * WorkManager is set up for this test's application (the one of an earlier test is let go first), and, as in a
 * new process, nothing of an earlier test is left in the app's process-wide statics (they outlive a test in
 * Robolectric): the database instance, the preference wrappers, the signed-in user, the VIP and finished-game flags
 * and the image loader.
 * Also the tests' shared waits: database calls off the main thread and polling the main looper.
 */
public final class HostStartup {
    private HostStartup() {
    }

    public static void workManager() {
        // The database goes first; otherwise getInstance would hand this test the instance of the
        // previous one.
        closeDatabase();
        CachedPreferences.cache.clear();
        KnittingApp.userId = null;
        KnittingApp.isVip = false;
        KnittingApp.worksChanged = false;
        Coil.reset();
        // WorkManager.initialize throws if an instance already exists, so the earlier test's
        // instance is dropped first.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    /** Closes the app's database, if open, so that the next getInstance opens it anew. */
    public static void closeDatabase() {
        // A second call finds INSTANCE null and does nothing, so both workManager and an @After
        // can call it.
        if (KnittingDatabase.INSTANCE != null) {
            KnittingDatabase.INSTANCE.close();
            KnittingDatabase.INSTANCE = null;
        }
    }

    /** Runs a database call on a thread of its own, which ends after it (Room refuses the main thread). */
    public static <T> T io(Callable<T> call) {
        // A new executor per call, shut down afterwards, so no thread is left behind. The call
        // blocks until done, and any failure, including the ExecutionException around the call's
        // own exception, is rethrown unchecked.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            executor.shutdown();
        }
    }

    /** As settle(millis, step, done) with 10 s and 100 ms steps. */
    public static void settle(BooleanSupplier done) {
        settle(10000, 100, done);
    }

    /**
     * Runs the main looper's tasks, moving its clock on by step ms each time (0: only what is due), and sleeps a
     * little for background threads, until done holds (checked after each round) or millis of real time pass.
     */
    public static void settle(long millis, long step, BooleanSupplier done) {
        // The deadline is on real time, because idleFor moves only the looper's own clock.
        long end = System.currentTimeMillis() + millis;
        // do-while: one round always runs, even with millis 0 or a done that already holds;
        // idleRounds relies on this.
        do {
            ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
            if (step > 0) looper.idleFor(Duration.ofMillis(step)); else looper.idle();
            try {
                // Gives background threads (database, network) time to post their results before
                // done is checked.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Runs the main looper rounds times 100 ms on, sleeping 20 ms after each for background threads. */
    public static void idleRounds(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // millis 0 and a done that always holds give exactly one round.
            settle(0, 100, () -> true);
        }
    }

    /** Writes a width x height PNG of one colour to file and returns the file. */
    public static File solidPng(File file, int width, int height, int colour) throws IOException {
        // PNG is lossless, so the quality of 100 has no effect on the pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
