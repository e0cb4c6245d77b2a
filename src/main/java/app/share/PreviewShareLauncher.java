/*
 * Coroutine body that closes the progress dialog and opens ShareVideoActivity for a finished video
 * file. The activity's work id and the file's location go along as intent extras.
 */
package app.share;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.dradenex.coloring.crossstitch.activity.PreviewActivity;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreviewShareLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final PreviewActivity activity;
    public final File video;

    public PreviewShareLauncher(ProgressDialog progressDialog, PreviewActivity previewActivity, File file, Continuation continuation) {
        super(2, continuation);
        dialog = progressDialog;
        activity = previewActivity;
        video = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PreviewShareLauncher(dialog, activity, video, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewShareLauncher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The dialog is dismissed before the next screen starts, so it does not stay open over it.
        dialog.dismiss();
        PreviewActivity previewActivity = this.activity;
        Intent intent = new Intent(previewActivity, (Class<?>) ShareVideoActivity.class);
        // workId is read from the activity when this runs, not captured when the coroutine was
        // created.
        intent.putExtra("wid", previewActivity.workId);
        intent.putExtra("videoPath", Uri.fromFile(video).toString());
        previewActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
