// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.export.AuthFailureHandler (its last case, reached only by library code).
package authdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import authconfig.ProviderConfig;

/** Looks up the sign-in providers an email address already uses. */
public final class FirebaseDataHelper {
    /** Not served here: the task fails. */
    public static Task<List<String>> fetchProviders(FirebaseAuth auth, ProviderConfig config, String email) {
        // Always fails here; FirebaseUI asks Firebase Auth for the email's sign-in methods.
        return Tasks.forException(new UnsupportedOperationException("provider lookup is not served"));
    }
}
