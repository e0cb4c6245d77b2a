/*
 * Holds the suspended state of KnittingActivity.commitWork as a coroutine continuation. The result
 * and state fields carry data between suspension and resumption, and invokeSuspend stores the
 * resumed value and re-enters commitWork with 0 and this continuation.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KnittingActivityContinuation extends ContinuationImpl {
    public final KnittingActivity activity;
    public KnittingActivity activityRef;
    public Object result;
    public int state;

    public KnittingActivityContinuation(KnittingActivity knittingActivity, Continuation continuation) {
        super(continuation);
        this.activity = knittingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag this call as a resumption of the suspended work
        this.state |= Integer.MIN_VALUE;
        return this.activity.commitWork(0, this);
    }
}
