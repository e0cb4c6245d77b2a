// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code),
// and into app.export.AuthFailureHandler (its case 1).
package authhandlers;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;

import authresult.Outcome;

/** The credential sign-in handler. */
public abstract class CredentialHandler {
    public abstract Application requireApplication();

    public abstract void finishSignIn(AuthCredential credential);

    public abstract void publishResult(Outcome outcome);

    public abstract void onUserCollision(AuthCredential credential);
}
