package com.dradenex.coloring.crossstitch;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.render.CachedPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * What a device's androidx.startup provider does before the app runs, which Robolectric (the host here) skips:
 * WorkManager is set up for this test's application (the one of an earlier test is let go first), and, as in a
 * new process, nothing of an earlier test is left in the app's process-wide statics (they outlive a test in
 * Robolectric): the database instance, the preference wrappers, the signed-in user and the VIP flag.
 */
public final class HostStartup {
    private HostStartup() {
    }

    public static void workManager() {
        if (KnittingDatabase.INSTANCE != null) {
            KnittingDatabase.INSTANCE.close();
            KnittingDatabase.INSTANCE = null;
        }
        CachedPreferences.cache.clear();
        KnittingApp.userId = null;
        KnittingApp.isVip = false;
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }
}
