// Compile-only stand-in for FirebaseUI's FlowParameters under another name (a library case of app.anim2.TaggedDelegate).
package authconfig;

import java.util.List;

/** providers the enabled providers. */
public final class ProviderConfig {
    public List<auth.ProviderEntry> providers;
}
