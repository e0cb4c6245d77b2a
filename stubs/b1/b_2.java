// Compile-only stand-in for Compose ui-text's LruCache (an R8 name; library cases only).
package b1;

import java.util.HashMap;

/** A map: a get, b put, c remove. */
public final class b_2 {
    /**
     * Unbounded here, so nothing is evicted, unlike Compose's LruCache, which drops the least
     * recently used entries once its size is reached.
     */
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object a(Object key) {
        return map.get(key);
    }

    public void b(Object key, Object value) {
        map.put(key, value);
    }

    public void c(Object key) {
        map.remove(key);
    }
}
