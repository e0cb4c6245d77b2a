// Compile-only stand-in for FirebaseUI's AuthUI.IdpConfig under another name (a library case of app.anim2.TaggedDelegate).
package auth;

/** providerId. */
public final class ProviderEntry {
    public String providerId;
}
