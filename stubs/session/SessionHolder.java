// Compile-only stand-in for a Compose session holder (library case of app.session.DeferredKeyAction).
package session;

/** attach starts a session. */
public final class SessionHolder {
    public void attach(Session session) {
    }
}
