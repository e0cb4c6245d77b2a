/*
 * Continuation frame for FirebaseImageFetcher.fetch: on resumption it saves the delivered result,
 * marks the label, and calls fetch again with itself so fetch can pick up from its stored label
 * and fields.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public final FirebaseImageFetcher owner;
    public Object result;
    public FirebaseImageFetcher machine$delegate;

    public ContinuationState(FirebaseImageFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
