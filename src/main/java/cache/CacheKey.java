/*
 * Cache key whose identity is only tag, path and name: equals and hashCode both ignore items and
 * ratio, so two keys that differ only in those are the same key.
 */
package cache;

import com.applovin.impl.mediation.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CacheKey {

    public final List items;

    public final char tag;

    public final double ratio;

    public final String name;

    public final String path;

    public CacheKey(ArrayList items, char tag, double ratio, String name, String path) {
        this.items = items;
        this.tag = tag;
        this.ratio = ratio;
        this.name = name;
        this.path = path;
    }

    public static int hash(char tag, String path, String name) {
        // name.hashCode() is called directly, so name must be non-null when hashing; tag is
        // multiplied by 31 before being passed, e.g. tag 'a' (97) becomes 3007.
        return name.hashCode() + v_2.h(path, tag * 31, 31);
    }

    @Override
    public final int hashCode() {
        return hash(this.tag, this.path, this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // Objects.equals lets null paths or names compare equal to each other without throwing.
        return this.tag == other.tag && Objects.equals(this.path, other.path) && Objects.equals(this.name, other.name);
    }

}
