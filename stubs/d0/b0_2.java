// Compile-only stand-in for Compose's SnapshotStateObserver under an R8 name (library cases only).
package d0;

/** h paused, f the lock, i the current scope map. */
public final class b0_2 {
    public boolean h;
    public final Object f = new Object();
    public ScopeMap i;

    /** The observed scope's reads. */
    public static final class ScopeMap {
        public Object b;
        public int d;
        public w.a_2 c;
        public Maps f;

        public void c(Object value, int token, Object scope, w.a_2 map) {
        }
    }

    /** h records the scope's map. */
    public static final class Maps {
        public void h(Object scope, Object map) {
        }
    }
}
