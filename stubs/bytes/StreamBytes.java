// Stands in for Guava's ByteStreams.toByteArray under the name its caller uses.
package bytes;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/** Reads a stream to its end. */
public final class StreamBytes {
    private StreamBytes() {
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        return ByteStreams.toByteArray(in);
    }
}
