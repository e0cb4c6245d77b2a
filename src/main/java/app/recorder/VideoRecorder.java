package app.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An H.264 encoder fed through its input surface, written into an MP4 by a muxer (with the
 * soundtrack copied in when hasAudio; see EncoderCallback). Output that comes before the muxer has
 * started is queued and written once it has.
 */
public final class VideoRecorder {
    public final int frameRate;
    public final int width;
    public final int height;
    public final boolean hasAudio;
    public final File outputFile;
    /** Told the share of frames encoded so far; may be null. */
    public final Function1<Float, Unit> onProgress;
    public final MediaCodec videoEncoder;
    public final Surface inputSurface;
    public final MediaMuxer muxer;
    public final MediaExtractor audioExtractor = new MediaExtractor();
    public final ConcurrentLinkedQueue<MediaCodec.BufferInfo> pendingBufferInfos = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Integer> pendingIndices = new ConcurrentLinkedQueue<>();
    public volatile boolean muxerStarted;
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    public long nextPresentationTimeUs;
    private final CountDownLatch ended = new CountDownLatch(1);

    public VideoRecorder(int frameRate, int width, int height, boolean hasAudio, File outputFile, Function1<Float, Unit> onProgress) throws IOException {
        this.frameRate = frameRate;
        // The encoder wants even dimensions.
        this.width = width & ~1;
        this.height = height & ~1;
        this.hasAudio = hasAudio;
        this.outputFile = outputFile;
        this.onProgress = onProgress;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        videoEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        videoEncoder.setCallback(new EncoderCallback(this));
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = videoEncoder.createInputSurface();
        videoEncoder.start();
    }

    /** Writes one encoded buffer, or keeps it until the muxer has its tracks. */
    public void handleOutputBuffer(int index, MediaCodec.BufferInfo info) {
        if (!muxerStarted) {
            pendingIndices.add(index);
            pendingBufferInfos.add(info);
            return;
        }
        new OutputBufferContinuation(this, index, info, null).invokeSuspend(Unit.INSTANCE);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) ended.countDown();
    }

    /** Ends the stream, waits for the encoder to drain, closes the file and then runs onDone. */
    public void finish(Function0<?> onDone) throws InterruptedException {
        videoEncoder.signalEndOfInputStream();
        ended.await(5, TimeUnit.SECONDS);
        videoEncoder.stop();
        videoEncoder.release();
        inputSurface.release();
        if (muxerStarted) muxer.stop();
        muxer.release();
        audioExtractor.release();
        onDone.invoke();
    }
}
