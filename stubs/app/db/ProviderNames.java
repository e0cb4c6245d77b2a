// Compile-only stand-in for FirebaseUI's ProviderUtils.signInMethodToProviderId (a library case of app.anim2.TaggedDelegate).
package app.db;

/** normalize maps a sign-in method to its provider id. */
public final class ProviderNames {
    /**
     * Gives the method unchanged, unlike FirebaseUI, which maps sign-in methods to provider ids.
     */
    public static String normalize(String method) {
        return method;
    }
}
