/*
 * Response body that forwards length and type to the wrapped body but serves its bytes through a
 * ProgressSource, so each read reports download progress for the request URL. The source is made
 * on the first call to source() and reused, so all reads share one byte count.
 */
package image.loader;

import okhttp3.ResponseBody;

import okhttp3.HttpUrl;
import okhttp3.MediaType;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;
import okio.Okio;

// Custom ResponseBody class to update download progress
public final class ProgressBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public final HttpUrl request;
    public final ResponseBody delegate;
    public final TooltipHost progressTracker;

    /**
     * delegate must be non-null by the time any method runs; each method checks it.
     */
    public ProgressBody(HttpUrl request, ResponseBody delegate, ProgressRegistry progressTracker) {
        super();
        Intrinsics.checkNotNullParameter(request, "mUrl");
        this.request = request;
        this.delegate = delegate;
        this.progressTracker = progressTracker;
    }

    @Override
    public final BufferedSource source() {
        // Built once and cached; wrapping again would restart the byte count from zero.
        if (this.bufferedSource == null) {
            ResponseBody delegate = this.delegate;
            Intrinsics.checkNotNull(delegate);

            BufferedSource source = delegate.source();

            // Create a source that tracks progress and buffer it
            this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }

        BufferedSource bufferedSource = this.bufferedSource;
        Intrinsics.checkNotNull(bufferedSource);
        return bufferedSource; // Return the buffered source with progress tracking
    }

    @Override
    public final long contentLength() {
        ResponseBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        ResponseBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        return delegate.contentType();
    }
}
