// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): CctTransportBackend.HttpResponse.
package j9;

import java.net.URL;

/** A response. */
public class c_2 {
    public c_2(int code, URL redirect, long nextRequestMillis) {
    }
}
