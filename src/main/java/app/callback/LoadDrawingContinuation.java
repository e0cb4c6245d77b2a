/*
 * Holds the suspended state of ColoringActivity.loadDrawing, with a saved activity reference plus
 * the resume result and label.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDrawingContinuation extends ContinuationImpl {
    public ColoringActivity savedActivity;
    public Object result;
    public int label;
    public final ColoringActivity activity;

    public LoadDrawingContinuation(ColoringActivity coloringActivity, Continuation continuation) {
        super(continuation);
        this.activity = coloringActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resumed frame, per the Kotlin coroutine
        // convention, before control re-enters loadDrawing.
        this.label |= Integer.MIN_VALUE;
        int index = ColoringActivity.DEFAULT_INDEX;
        return this.activity.loadDrawing(this);
    }
}
