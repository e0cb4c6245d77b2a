/*
 * Handles a failed task for three unrelated flows, chosen by mode, with the inputs for each flow
 * read from three untyped slots. Mode 0 ends an export upload: it closes the progress dialog,
 * reports the failure on the activity and closes the uploaded stream. Mode 1 ends a credential
 * step: it refreshes the auth manager, then sends a user collision to the presenter with the
 * credential and any other error to its result. Every other mode ends a sign-in: some errors
 * become a fixed AuthException, a collision looks up the providers for the profile's email, and
 * the rest pass through.
 */
package app.export;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.dradenex.coloring.export.ExportActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.io.ByteArrayInputStream;

import auth.AuthException;
import authconfig.ProviderConfig;
import authdata.FirebaseDataHelper;
import autherror.FirebaseErrorCodes;
import authhandlers.CredentialHandler;
import authresult.Outcome;
import authresult.UserProfile;
import authsupport.AuthManager;
import authsignin.SignInFailureListener;
import authsignin.SignInPresenter;
import authsignin.SignInSuccessListener;

public final class AuthFailureHandler implements OnFailureListener {
    /**
     * Only 0 and 1 have their own branch; every other value takes the sign-in branch.
     */
    public final int mode;
    /**
     * Each mode casts the slots differently: dialog, activity and stream for mode 0; presenter,
     * manager and credential for mode 1; presenter, profile and credential otherwise. A slot of
     * the wrong type throws ClassCastException when the failure arrives.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AuthFailureHandler(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first=first;
        this.second=second;
        this.third=third;
    }

    @Override
    public void onFailure(Exception e) {
        try {
            switch(mode){
                case 0: {
                    Dialog dialog = (ProgressDialog)this.first;
                    ExportActivity activity = (ExportActivity)this.second;
                    ByteArrayInputStream stream = (ByteArrayInputStream)this.third;
                    dialog.dismiss();
                    int flag = ExportActivity.DEFAULT_FLAG;
                    activity.showUploadFailure();
                    // The stream is closed after the UI work, so the dialog is already gone and
                    // the failure already shown if close throws; its IOException then leaves
                    // through the catch below.
                    stream.close();
                    break;
                }
                case 1: {
                    CredentialHandler presenter = (CredentialHandler)this.first;
                    AuthManager helper = (AuthManager)this.second;
                    AuthCredential credential = (AuthCredential)this.third;
                    Application application = presenter.requireApplication();
                    // This only makes a null helper throw NullPointerException; refresh itself is
                    // static and takes the application.
                    helper.getClass();
                    AuthManager.refresh(application);
                    if (e instanceof FirebaseAuthUserCollisionException) {
                        presenter.onUserCollision(credential);
                    } else {
                        presenter.publishResult(Outcome.failure(e));
                    }
                    break;
                }
                default: {
                    SignInPresenter presenter = (SignInPresenter)this.first;
                    UserProfile user = (UserProfile)this.second;
                    AuthCredential credential = (AuthCredential)this.third;
                    presenter.getClass();
                    boolean invalidUser = e instanceof FirebaseAuthInvalidUserException;
                    // This reads as (auth error with code 11) or invalid user; both cases report
                    // AuthException(12) instead of the original exception.
                    if (e instanceof FirebaseAuthException && FirebaseErrorCodes.codeOf((FirebaseAuthException) e) == 11 || invalidUser) {
                        presenter.setResult(Outcome.failure(new AuthException(12)));
                    } else if (e instanceof FirebaseAuthUserCollisionException) {
                        String email = user.email;
                        // Without an email there is nothing to look up providers for, so the
                        // collision is reported as it is.
                        if (email == null) {
                            presenter.setResult(Outcome.failure(e));
                        } else {
                            // The provider lookup finishes asynchronously, and no result is set
                            // here; its listeners carry the presenter, profile and credential
                            // forward.
                            FirebaseDataHelper.fetchProviders(presenter.auth, (ProviderConfig) presenter.state, email)
                                    .addOnSuccessListener(new SignInSuccessListener(0, presenter, user, credential))
                                    .addOnFailureListener(new SignInFailureListener(presenter, 0));
                        }
                    } else {
                        presenter.setResult(Outcome.failure(e));
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged and unwrapped. rethrow never
            // returns, so the throw only ends the branch for the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is.
        throw (T) thrown;
    }
}
