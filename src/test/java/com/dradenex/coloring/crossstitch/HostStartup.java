package com.dradenex.coloring.crossstitch;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.RuntimeEnvironment;

/**
 * What a device's androidx.startup provider does before the app runs, which Robolectric (the host here) skips:
 * WorkManager is set up for this test's application (the one of an earlier test is let go first).
 */
public final class HostStartup {
    private HostStartup() {
    }

    public static void workManager() {
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }
}
