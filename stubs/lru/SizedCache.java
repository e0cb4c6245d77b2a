// An R8 name of androidx.collection.LruCache as cache.PictureCache names it.
package lru;

/** An LRU cache holding at most maxSize entries. */
public class SizedCache extends androidx.collection.LruCache<Object, Object> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
