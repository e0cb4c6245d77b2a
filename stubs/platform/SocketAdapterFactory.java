// Compile-only stand-in for OkHttp's DeferredSocketAdapter.Factory (app/sqlite's library copies).
package platform;

import javax.net.ssl.SSLSocket;

/** Matches sockets and makes their adapters. */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter createSocketAdapter(SSLSocket socket);
}
