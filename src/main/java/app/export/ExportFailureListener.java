/*
 * Failure callback for an upload task. Both modes close the progress dialog and then have the
 * activity show its upload-failure message, so the mode does not change the outcome.
 */
package app.export;

import android.app.ProgressDialog;

import com.dradenex.coloring.export.ExportActivity;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExportFailureListener implements OnFailureListener {
    public final int mode;
    public final ProgressDialog dialog;
    public final ExportActivity activity;

    public ExportFailureListener(ProgressDialog dialog, ExportActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception it) {
        int flag = ExportActivity.DEFAULT_FLAG;
        switch (mode) {
            case 0:
                // The dialog, activity and exception must all be non-null; a null throws
                // NullPointerException before the dialog is touched.
                Intrinsics.checkNotNullParameter(this.dialog, "$progressDialog");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The dialog is dismissed before the failure is shown, so the progress dialog does
                // not stay on screen over the message.
                this.dialog.dismiss();
                this.activity.showUploadFailure();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$progressDialog");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this.dialog.dismiss();
                activity.showUploadFailure();
        }
    }
}
