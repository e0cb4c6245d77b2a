// Compile-only stand-in for FirebaseUI's User (the provider of a sign-in response; library only).
package providers;

/** The provider id. */
public class ProviderInfo {
    public String providerId;
}
