// Stand-in for Firebase Auth FirebaseUser (not served here).
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A local user: a generated uid and the provider it signed in with. No profile service is
 * reached, so name, photo and email are unset.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    String provider;

    FirebaseUser(FirebaseAuth auth, String uid, String provider) {
        this.auth = auth;
        this.uid = uid;
        this.provider = provider;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    @androidx.annotation.Nullable // as the SDK's: Kotlin callers then get "null", not an NPE
    public Uri getPhotoUrl() {
        return null;
    }

    /** Links the credential's provider to this user, keeping the uid. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        // Never fails and overwrites the one stored provider; Firebase can reject the link.
        provider = credential.getProvider();
        auth.save(this);
        return Tasks.forResult(() -> this);
    }
}
