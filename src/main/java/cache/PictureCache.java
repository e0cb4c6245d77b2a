/*
 * One process-wide instance wraps a SizedCache built with 20 and hands out cached entries as
 * AnimationComposition.
 */
package cache;

import app.anim.AnimationComposition;
import lru.SizedCache;

public final class PictureCache {

    public static final PictureCache INSTANCE = new PictureCache();

    public final SizedCache cache = new SizedCache(20);

    public final AnimationComposition get(String key) {
        // A null key returns null without touching the cache; any other key's entry is cast, so a
        // stored value of another type throws ClassCastException.
        if (key == null) {
            return null;
        }
        return (AnimationComposition) cache.get(key);
    }

}
