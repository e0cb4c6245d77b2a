// Compile-only stand-in for a FlatBuffers table (emoji2 metadata, library only).
package tables;

import java.nio.ByteBuffer;

/** A table in a buffer. */
public class BufferReader {
    public ByteBuffer buffer = ByteBuffer.allocate(0);
    public int position;

    /** The offset of a field, 0 when absent. */
    public int offset(int vtableOffset) {
        // Always 0 here, so every field reads as absent; FlatBuffers reads the vtable.
        return 0;
    }
}
