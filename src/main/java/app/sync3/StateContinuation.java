package app.sync3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of a suspended KeySyncCollector.emit call, resumed through invokeSuspend.
 */
public final class StateContinuation extends ContinuationImpl {
    public KeySyncCollector savedProcessor;
    public Iterator iterator;
    public String currentKey;
    public Object result;
    public int label;
    public final KeySyncCollector processor;

    public StateContinuation(KeySyncCollector processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so emit reuses this frame instead of
        // wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.processor.emit(null, this);
    }
}
