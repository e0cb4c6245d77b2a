/*
 * Coroutine body that writes one encoded video output buffer from the VideoRecorder's encoder to
 * its muxer and then returns the buffer to the codec. It never suspends and finishes with Unit.
 * invoke builds a fresh instance through create and runs it at once.
 */
package app.recorder;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class OutputBufferContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoRecorder this$0;
    public final int outputIndex;
    public final MediaCodec.BufferInfo bufferInfo;

    public OutputBufferContinuation(VideoRecorder recorder, int index, MediaCodec.BufferInfo info, Continuation completion) {
        super(2, completion);
        this.this$0 = recorder;
        this.outputIndex = index;
        this.bufferInfo = info;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long start = System.currentTimeMillis();

            MediaCodec mediaCodec = this.this$0.videoEncoder;
            ByteBuffer encodedData = mediaCodec.getOutputBuffer(this.outputIndex);
            Intrinsics.checkNotNull(encodedData);
            // Buffers with flag bit 2 set are released without being written to the muxer.
            if ((this.bufferInfo.flags & 2) != 0) {
                MediaCodec mediaCodec2 = this.this$0.videoEncoder;
                mediaCodec2.releaseOutputBuffer(this.outputIndex, false);
                return Unit.INSTANCE;
            }
            // Zero-size buffers are only released. Otherwise the position and limit are narrowed
            // to the encoded bytes.
            if (this.bufferInfo.size != 0) {
                encodedData.position(this.bufferInfo.offset);
                encodedData.limit(this.bufferInfo.offset + this.bufferInfo.size);

                // 时间戳：自己维持递增时钟
                this.bufferInfo.presentationTimeUs = this.this$0.nextPresentationTimeUs;
                // Integer division: at frameRate 30 each frame adds 33333 µs, so timestamps run 0,
                // 33333, 66666, regardless of the codec's own values.
                this.this$0.nextPresentationTimeUs += 1_000_000L / this.this$0.frameRate;

                MediaMuxer mediaMuxer = this.this$0.muxer;
                mediaMuxer.writeSampleData(this.this$0.videoTrackIndex, encodedData, this.bufferInfo);
            }
            MediaCodec mediaCodec3 = this.this$0.videoEncoder;
            // The false argument returns the buffer to the encoder without rendering it, so the
            // codec can reuse the slot.
            mediaCodec3.releaseOutputBuffer(this.outputIndex, false);
            int i = this.bufferInfo.flags;

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OutputBufferContinuation(this.this$0, this.outputIndex, this.bufferInfo, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OutputBufferContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
