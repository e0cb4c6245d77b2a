/*
 * Resume state for Emitter.emit: invokeSuspend keeps the result it receives, sets label's sign bit
 * so emit knows it is resuming, and re-enters emit with null and this frame.
 */
package app.sync3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.Emitter;

public final class EmitContinuationN extends ContinuationImpl {

    public Object result;

    public int label;

    public final Emitter emitter;

    public EmitContinuationN(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
