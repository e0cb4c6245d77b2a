// Compile-only stand-in for OkHttp's platform SocketAdapter (app/sqlite's library copies).
package platform;

/** A socket adapter. */
public interface SocketAdapter {
}
