// Compile-only stand-in for DataStore's SingleProcessDataStore under an R8 name (library cases only).
package s2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** g the state holder, k the lock over j, the active files; c the file. */
public final class k0_2 {
    public static final Object k = new Object();
    public static final Map<String, Object> j = new HashMap<>();
    public State g;

    public File c() {
        return null;
    }

    /** i sets the state. */
    public static final class State {
        public void i(Object state) {
        }
    }
}
