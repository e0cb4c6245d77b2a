// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): CctTransportBackend.HttpResponse.
package j9;

import java.net.URL;

/** A response: code, redirect and next request time. */
public class c_2 {
    public final int a;
    public final URL b;
    public final long c;

    public c_2(int code, URL redirect, long nextRequestMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestMillis;
    }
}
