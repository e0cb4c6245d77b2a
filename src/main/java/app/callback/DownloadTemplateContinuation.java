/*
 * Holds the suspended state of ColoringActivity.downloadTemplate, with fields for the activity,
 * the source and target files and the Firebase download task to carry between its steps.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadTemplateContinuation extends ContinuationImpl {
    public ColoringActivity savedActivity;
    public File sourceFile;
    public File targetFile;
    public FileDownloadTask downloadTask;
    public Object result;
    public int label;
    public final ColoringActivity activity;

    public DownloadTemplateContinuation(ColoringActivity coloringActivity, Continuation continuation) {
        super(continuation);
        this.activity = coloringActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention that lets the suspend
        // function recognise this object as its own resumed frame.
        this.label |= Integer.MIN_VALUE;
        int index = ColoringActivity.DEFAULT_INDEX;
        return this.activity.downloadTemplate(null, this);
    }
}
