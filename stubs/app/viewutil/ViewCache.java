// Compile-only stand-in for a Compose view cache (library case of app.session.DeferredKeyAction).
package app.viewutil;

import java.util.HashMap;
import java.util.Map;

/** cache by key. */
public final class ViewCache {
    public final Map<String, Object> cache = new HashMap<>();
}
