// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): CctTransportBackend.HttpRequest.
package j9;

import java.net.URL;

/** A request: URL, body and api key. */
public class b_2 {
    public URL a;
    public Object b;
    public String c;
}
