// Stand-in for Firebase Auth (not served here).
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

/**
 * Auth on this device: signing in makes a local user with a generated uid, kept in shared
 * preferences so it stays signed in across starts, as the real one does.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private final Context app;

    private FirebaseAuth(Context context) {
        app = context;
        prefs = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid != null) currentUser = new FirebaseUser(this, uid, prefs.getString("provider", null));
    }

    public static synchronized FirebaseAuth getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signInWithCredential(new AuthCredential("anonymous"));
    }

    /** Signs in a new local user for the credential's provider (no account service here). */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Each call makes a new random uid, unlike Firebase, which verifies the credential and
        // returns that account's user.
        currentUser = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                credential.getProvider());
        save(currentUser);
        FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }

    synchronized void save(FirebaseUser user) {
        prefs.edit().putString("uid", user.getUid()).putString("provider", user.provider).apply();
    }
}
