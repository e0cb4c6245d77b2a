/*
 * Continuation for PreviewActivity.runPreviewSequence that keeps its saved activity, last result
 * and state label between suspensions.
 */
package app.share;

import com.dradenex.coloring.crossstitch.activity.PreviewActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewContinuation extends ContinuationImpl {
    public PreviewActivity savedActivity;
    public Object result;
    public int label;
    public final PreviewActivity activity;

    public PreviewContinuation(PreviewActivity previewActivity, Continuation continuation) {
        super(continuation);
        this.activity = previewActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so runPreviewSequence
        // continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.activity.runPreviewSequence(this);
    }
}
