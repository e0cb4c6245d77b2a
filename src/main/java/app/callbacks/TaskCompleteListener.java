/*
 * A single task-completion listener whose type picks one of three handlers. Type 0 stores a
 * ReviewInfo result in the KnittingActivity field consentHelper when the task succeeds. Type 1
 * reads a CredentialRequestResult and passes its credential to j on q8.p_2. Its failures go to g
 * with request code 101 when resolvable with status 6, otherwise to l. Any other type handles a
 * save-credential task on d9.a_2 and reports success, resolvable failure with code 100, or other
 * failure, each through g.
 */
package app.callbacks;

import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int type;
    public final Object target;

    public TaskCompleteListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                KnittingActivity knittingActivity = (KnittingActivity) target;
                Intrinsics.checkNotNullParameter(knittingActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed review request is ignored, and consentHelper keeps its previous value.
                if (task.isSuccessful()) {
                    knittingActivity.consentHelper = (com.google.android.play.core.review.ReviewInfo) task.getResult();
                    return;
                }
                return;
            case 1:
                q8.p_2 handler = (q8.p_2) target;
                handler.getClass();
                try {
                    // getResult(ApiException.class) rethrows the task's ApiException. The result
                    // is unwrapped through field a of aa.b_2 and cast to CredentialRequestResult.
                    handler.j(((CredentialRequestResult) ((aa.b_2) ((Task<?>) task).getResult(ApiException.class)).a).getCredential());
                    return;
                } catch (ResolvableApiException e) {
                    // status code 6: the failure can be resolved by the user
                    if (e.getStatusCode() == 6) {
                        handler.g(p8.h_2.a(new p8.e_2(101, e.getStatus().getResolution())));
                        return;
                    } else {
                        // A resolvable failure with any status other than 6 is handled like a
                        // plain ApiException.
                        handler.l();
                        return;
                    }
                } catch (ApiException ignored) {
                    handler.l();
                    return;
                }
            // Every type other than 0 or 1 lands here.
            default:
                d9.a_2 smartLockViewModel = (d9.a_2) target;
                smartLockViewModel.getClass();
                if (task.isSuccessful()) {
                    // On success the value in field j on the target is reported.
                    smartLockViewModel.g(p8.h_2.c(smartLockViewModel.j));
                    return;
                } else if (task.getException() instanceof ResolvableApiException) {
                    // The instanceof test above guarantees that this cast succeeds.
                    ApiException exception = (ResolvableApiException) task.getException();
                    smartLockViewModel.g(p8.h_2.a(new p8.e_2(100, exception.getStatus().getResolution())));
                    return;
                } else {
                    Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
                    // Other failures, including a null exception, are logged and reported with
                    // code 0 and the exception attached.
                    smartLockViewModel.g(p8.h_2.a(new o8.g_2(0, "Error when saving credential.", task.getException())));
                    return;
                }
        }
    }
}
