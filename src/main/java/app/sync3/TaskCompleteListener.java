/*
 * Reacts to a finished Google Play services Task in one of three ways chosen by kind, with arg1 to
 * arg3 holding that branch's inputs. The three-argument constructor fixes kind 1 for the
 * credential sign-in path, while the four-argument one lets callers pick kind 0 for the work
 * upload or any other value for the credential handler path. Each branch casts the args to fixed
 * types, so the objects passed must match the kind.
 */
package app.sync3;

import android.app.Application;
import android.net.Uri;

import com.dradenex.coloring.crossstitch.model.Work;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

import authhandlers.CredentialHandler;
import authresult.Outcome;
import authresult.UserProfile;
import authsupport.AuthManager;
import credentials.CredentialSignInViewModel;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import viewmodels.ResultViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskCompleteListener implements OnCompleteListener {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskCompleteListener(CredentialSignInViewModel viewModel, String idToken, Credential credential) {
        // The view model goes into arg2 and the token into arg1, the same slots case 1 reads them
        // from.
        kind = 1;
        arg2 = viewModel;
        arg1 = idToken;
        arg3 = credential;
    }

    public TaskCompleteListener(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            // Kind 0 expects arg1 to be a uid string, arg2 a Work and arg3 a WorkRepository; a
            // failed task is dropped without any report, and on success the upload runs on the IO
            // dispatcher so this callback returns at once.
            case 0:
                String uid = (String) arg1;
                Work work = (Work) arg2;
                WorkRepository repository = (WorkRepository) arg3;
                if (task.isSuccessful()) {
                    String storagePath = com.applovin.impl.mediation.v_2.q("gs://users/", uid, "/images/", work.uuidOnFirebase(), ".png");
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadWorkAction(repository, storagePath, work, uid, null));
                    return;
                }
                return;
            case 1:
                ResultViewModel callback = (CredentialSignInViewModel) arg2;
                String uid2 = (String) arg1;
                Credential credential = (Credential) arg3;
                // getClass() only forces a NullPointerException if the view model is null, before
                // the task is inspected.
                callback.getClass();
                if (task.isSuccessful()) {
                    String result = (String) task.getResult();
                    String id = credential.getId();
                    Uri profileUri = credential.getProfilePictureUri();
                    // The task's String result, the string held in arg1, the credential's id and
                    // its profile picture URI build the profile, with the third field left null.
                    UserProfile profile = new UserProfile(result, uid2, null, id, profileUri);
                    callback.setResult(Outcome.success(profile));
                    return;
                }
                callback.setResult(Outcome.failure(task.getException()));
                return;
            // Every kind other than 0 or 1 lands here: arg1 must be a CredentialHandler, arg2 an
            // AuthManager and arg3 an AuthCredential.
            default:
                CredentialHandler handler = (CredentialHandler) arg1;
                AuthManager authManager = (AuthManager) arg2;
                AuthCredential authCredential = (AuthCredential) arg3;
                Application application = handler.requireApplication();
                authManager.getClass();
                // The refresh runs before the outcome is checked, so it happens on both success
                // and failure.
                AuthManager.refresh(application);
                if (task.isSuccessful()) {
                    handler.finishSignIn(authCredential);
                    return;
                } else {
                    handler.publishResult(Outcome.failure(task.getException()));
                    return;
                }
        }
    }
}
