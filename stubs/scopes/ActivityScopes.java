// Stands in for Coil's internal toImmutableList (coil.util.-Collections, not reachable from Java).
package scopes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Read-only copies of lists, as Coil keeps its component lists. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
