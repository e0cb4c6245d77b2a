// Compile-only stand-in for OkHttp's AndroidSocketAdapter (app/sqlite's library copies).
package platform;

/** The adapter of one socket class. */
public final class ClassSocketAdapter implements SocketAdapter {
    public ClassSocketAdapter(Class<?> socketClass) {
    }
}
