/*
 * A continuation object that holds a result and state for a suspended call to addFavorite on the
 * knitting activity, and that re-enters addFavorite with itself as the continuation.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;

public final class ActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KnittingActivity host;

    public String firstArg;
    public String secondArg;
    public Object result;
    public int state;
    public final KnittingActivity activity;

    public ActivityContinuation(KnittingActivity knittingActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = knittingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and keeps its lower bits, then calls addFavorite again with
        // null arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.activity.addFavorite(null, null, this);
    }
}
