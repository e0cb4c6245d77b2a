// Compile-only stand-in for Compose's AndroidUiDispatcher (an R8 name; library cases only).
package app.session;

import java.util.ArrayList;
import java.util.List;

/** e the lock, n the pending frame callbacks. */
public final class r0_2 {
    public final Object e = new Object();
    public final List<Object> n = new ArrayList<>();
}
