// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): CctTransportBackend.
package j9;

import java.io.IOException;
import java.io.Writer;

/** The backend: its request encoder and read timeout. */
public class d_2 {
    public Encoder a;
    public int g;

    /** Writes a request body. */
    public interface Encoder {
        void encode(Object value, Writer writer) throws IOException;
    }
}
