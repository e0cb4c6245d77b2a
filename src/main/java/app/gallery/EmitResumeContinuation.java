/*
 * Keeps the suspended state of SkuDetailsFlowMapper.emit: label holds the step and result holds
 * the resumed value.
 */
package app.gallery;

import app.billing.flow.SkuDetailsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SkuDetailsFlowMapper flow;

    public EmitResumeContinuation(SkuDetailsFlowMapper skuDetailsFlowMapper, Continuation continuation) {
        super(continuation);
        this.flow = skuDetailsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-enters emit with a null value and this continuation after marking label's sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
