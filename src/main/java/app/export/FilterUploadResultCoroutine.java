/*
 * Coroutine body that reports the end of a FilterActivity upload. Both outcomes close the progress
 * dialog if it exists. On success it shows a snackbar on nextBtn; on failure it calls
 * showUploadFailure. The outcome is fixed when the object is built and is copied into every
 * instance that create makes.
 */
package app.export;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.export.FilterActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Closes the progress dialog and reports the result of the upload.
 */
public final class FilterUploadResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final FilterActivity activity;

    public FilterUploadResultCoroutine(boolean success, FilterActivity activity, Continuation completion){
        super(2, completion);
        this.success = success;
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        if(success){
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // The text is loaded from nextBtn's resources; duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(activity.nextBtn, activity.nextBtn.getResources().getText(R.string.upload_success), 0).show();
        }else{
            // This branch uses the same null check as the success branch, because the dialog may
            // not exist.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            FilterActivity.showUploadFailure(activity);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // success is carried over, so a newly created body reports the same outcome.
        return (Continuation)(new FilterUploadResultCoroutine(this.success, this.activity, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((FilterUploadResultCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
