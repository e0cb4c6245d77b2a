/*
 * Holds the state of a suspended ColoringActivity.awaitTemplateLoad call so it can be resumed;
 * each resume re-enters that method with this object.
 */
package app.callback;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.editor.ColoringActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitTemplateContinuation extends ContinuationImpl {

    public final ColoringActivity activity2;

    public ColoringActivity activity;

    public Object result;

    /**
     * Step reached inside awaitTemplateLoad; invokeSuspend sets its top bit on every resume before
     * re-entering.
     */
    public int label;

    public AwaitTemplateContinuation(ColoringActivity owner, Continuation completion) {
        super(completion);
        this.activity2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ColoringActivity.awaitTemplateLoad(this.activity2, null, this);
    }
}
