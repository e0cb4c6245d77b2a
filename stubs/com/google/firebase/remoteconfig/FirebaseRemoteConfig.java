// Stand-in for Firebase Remote Config (not served here).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Remote Config without a server: nothing is fetched, so every key reads as the in-app default,
 * and the app sets none ("" for strings, 0 for numbers).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Completes with false: no fetched config was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }

    /** Compile-only: an R8-merged library continuation that the app never constructs. */
    public static Task<?> h(Task<?> first, Task<?> second) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
