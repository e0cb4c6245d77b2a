// Stand-in for Firebase App (not served here).
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The default app: holds the application context the other Firebase stand-ins keep their data under.
 * Like the real one it initializes itself on first use when initializeApp was not called.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // a new application (the next test in this JVM) starts with its own default app
            if (instance == null || app != null && app != instance.context) {
                // Swaps the default app here; the real getInstance never does so itself.
                instance = new FirebaseApp(app);
            }
        } catch (ReflectiveOperationException e) {
            if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized", e);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Runs r on the main thread, where Firebase delivers its listener calls. */
    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }
}
