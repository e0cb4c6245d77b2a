// Compile-only stand-in for a Compose text-input session (library case of app.session.DeferredKeyAction).
package session;

/** A session. */
public final class Session {
}
