// Compile-only stand-in for a FirebaseUI continuation under its R8 name (MultiTypeDispatcher, never constructed).
package q8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** Hands on the sign-in result once linking finishes. */
public class n_2 implements Continuation<AuthResult, AuthResult> {
    private final AuthResult result;

    public n_2(AuthResult result, int kind) {
        this.result = result;
    }

    @Override
    public AuthResult then(Task<AuthResult> task) {
        return result;
    }
}
