// Compile-only stand-in for FirebaseUI's provider id sets (library only).
package credentials;

import java.util.Collections;
import java.util.Set;

/** Providers that sign in with a token rather than an email. */
public final class ProviderIds {
    public static final Set<String> NON_EMAIL_PROVIDERS = Collections.emptySet();

    private ProviderIds() {
    }
}
