/*
 * Saved state for AnimationRecorder.runSplashAnimation. On resume it stores the result, sets the
 * sign bit of label, and calls runSplashAnimation again with this object so it can continue with
 * the drawable kept in L$0.
 */
package app.recorder;

import app.pixelart.PixelArtDrawable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
    public PixelArtDrawable L$0;
    public Object result;

    public final AnimationRecorder this$0;
    public int label;

    public AnimationContinuation(AnimationRecorder recorder, Continuation continuation) {
        super(continuation);
        this.this$0 = recorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSplashAnimation(this.L$0, this);
    }
}
