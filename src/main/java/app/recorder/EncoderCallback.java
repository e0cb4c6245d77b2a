/*
 * Asynchronous MediaCodec callback for a VideoRecorder's video encoder. Each encoded output buffer
 * goes to handleOutputBuffer. The single output-format change sets up the muxer: it adds an audio
 * track (API 24+, when hasAudio is set) and the video track, starts the muxer, drains the queued
 * pendingBufferInfos/pendingIndices pairs, and then copies the audio asset into the muxer.
 */
package app.recorder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdManager;

public final class EncoderCallback extends MediaCodec.Callback {
    public final VideoRecorder encoder;

    public EncoderCallback(VideoRecorder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException exception) {
        // Encoder errors are ignored.
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int inputBufferId) {
        // Only logs; no input buffer is filled or queued here.
        String TAG = "Knitting";
        Log.d(TAG,"onInputBufferAvailable=========");
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        this.encoder.handleOutputBuffer(index, info);
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        try {
            String TAG = "Knitting";
            Log.d(TAG,"video encoder: output format changed");
            // muxerStarted makes a second format change fail, because tracks cannot be added after
            // the muxer has started.
            if (this.encoder.muxerStarted) {
                throw new RuntimeException("format changed twice");
            }
            MediaCodec mediaCodec = this.encoder.videoEncoder;
            MediaFormat newFormat = mediaCodec.getOutputFormat();
            Log.d(TAG, "videoEncoder inputSurface format changed: " + newFormat);

            boolean hasAudio =this.encoder.hasAudio;
            MediaExtractor audio=this.encoder.audioExtractor;
            // The audio track must be added before start(), so it is set up here. Its index is
            // kept for the sample writes after the video drain.
            if((Build.VERSION.SDK_INT >= 24)&&(hasAudio)) {
                KnittingApp app = KnittingApp.instance;
                audio.setDataSource(AdManager.getAppContext().getAssets().openFd("bg.m4a"));
                audio.selectTrack(0);
                MediaMuxer mediaMuxer = this.encoder.muxer;
                this.encoder.audioTrackIndex = mediaMuxer.addTrack(audio.getTrackFormat(0));
                audio.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            }

            MediaMuxer mediaMuxer2 = this.encoder.muxer;
            this.encoder.videoTrackIndex = mediaMuxer2.addTrack(newFormat);
            MediaMuxer mediaMuxer3 = this.encoder.muxer;
            // Started only after every track is added; pending video buffers are written only
            // after this point.
            mediaMuxer3.start();
            this.encoder.muxerStarted = true;

            // pendingBufferInfos and pendingIndices are polled in step, so each info is paired
            // with the buffer index queued alongside it.
            while (true) {
                MediaCodec.BufferInfo info = this.encoder.pendingBufferInfos.poll();
                if (info == null) {
                    break;
                }
                int index = this.encoder.pendingIndices.poll().intValue();
                Intrinsics.checkNotNull(info);
                this.encoder.handleOutputBuffer(index, info);
            }

            if((Build.VERSION.SDK_INT >= 24)&&(hasAudio)) {
                ByteBuffer buf = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo newinfo = new MediaCodec.BufferInfo();
                boolean audioend = false;
                // Copies every audio sample until readSampleData returns a negative size at end of
                // stream. Each sample is written with its own sample time and the sync-frame flag,
                // using a 256 KiB buffer.
                while (!audioend) {
                    newinfo.offset = 100;
                    newinfo.size = audio.readSampleData(buf, 100);
                    if (newinfo.size < 0) {
                        newinfo.size = 0;
                        break;
                    }
                    newinfo.presentationTimeUs = audio.getSampleTime();
                    newinfo.flags = MediaCodec.BUFFER_FLAG_SYNC_FRAME;
                    MediaMuxer mediaMuxer = this.encoder.muxer;
                    mediaMuxer.writeSampleData(this.encoder.audioTrackIndex, buf, newinfo);
                    audio.advance();
                }
                Log.d(TAG, "end" + "=========muxAudio==========");
            }
        } catch (Throwable thrown) {
            // openFd can throw a checked IOException, which this override cannot declare; rethrow
            // passes it on unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
