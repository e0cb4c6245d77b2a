// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): cct LogResponse.
package k9;

import java.io.IOException;
import java.io.Reader;

/** A log response; a is the next request wait in ms. */
public class n_2 {
    public long a;

    /**
     * Reads nothing, so a stays 0; cct parses the next-request wait from the JSON.
     */
    public static n_2 a(Reader reader) throws IOException {
        return new n_2();
    }
}
