/*
 * Counts bytes as they pass through a response body and reports progress to the target registered
 * under the same URL in ProgressRegistry. Progress is a whole percent of the delegate's content
 * length; each change is stored in the progress map and sent to the target's callback, and both
 * entries are removed once the count reaches the total.
 */
package image.loader;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

import drawable.BridgeBase;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressBody body;

    public ProgressSource(ProgressBody body, BufferedSource source) {
        super(source);
        this.body = body;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");

        // Read bytes from the super class
        long bytes = super.read(sink, byteCount);

        // Update the bytes read
        ProgressBody body = this.body;
        ResponseBody delegate = body.delegate;
        Intrinsics.checkNotNull(delegate);

        long totalBytes = delegate.contentLength(); // Total source bytes
        // -1 marks end of stream, so the count jumps to the full length, which also makes the
        // cleanup below run.
        if (bytes == -1L) {
            this.bytesRead = totalBytes;
        } else {
            this.bytesRead += bytes;
        }

        long readBytes = this.bytesRead;

        ((ProgressRegistry) body.progressTracker).getClass();

        HttpUrl url = body.request;
        Intrinsics.checkNotNullParameter(url, "url");

        ConcurrentHashMap targets = ProgressRegistry.targets;
        String urlString = url.toString();

        CachedTarget target = (CachedTarget) targets.get(urlString);

        if (target != null) {
            ConcurrentHashMap progress = ProgressRegistry.progress;
            Integer progressPercent = (Integer) progress.get(urlString);
            // No stored percent means this is the first update for the URL, so the callback is
            // reset before any frame is set.
            if (progressPercent == null) {
                BridgeBase listener = ((FileTarget) target).callback;
                if (listener != null) {
                    listener.reset();
                }
            }

            // Also true when content length is unknown (-1), so such downloads remove their
            // entries instead of reporting percents.
            if (totalBytes <= readBytes) {
                Intrinsics.checkNotNullParameter(urlString, "url");
                targets.remove(urlString);
                progress.remove(urlString);
            } else {
                // E.g. 2,500 of 10,000 bytes gives 25; the callback fires only when this whole
                // percent changes.
                int newPercent = (int) ((((float) readBytes) / totalBytes) * 100);
                if (progressPercent == null || newPercent != progressPercent) {
                    progress.put(urlString, newPercent);

                    // Update the listener with the progress percentage
                    BridgeBase listener = ((FileTarget) target).callback;
                    if (listener != null) {
                        listener.setFrame(newPercent);
                    }
                }
            }
        }

        return bytes;
    }
}
