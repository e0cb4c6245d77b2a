/*
 * Keeps the suspended state of SkuDetailsFlowMapper.emit across a suspension; label and result
 * hold the step and the resumed value.
 */
package app.gallery;

import app.billing.flow.SkuDetailsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SkuDetailsFlowMapper flow;

    public EmitSuspendContinuation(SkuDetailsFlowMapper skuDetailsFlowMapper, Continuation continuation) {
        super(continuation);
        this.flow = skuDetailsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling emit again with a null value and this continuation, with the sign bit
        // of label set.
        return this.flow.emit(null, this);
    }
}
