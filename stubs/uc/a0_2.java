// Stand-in for Guava's ImmutableSet, under its R8 name: the set of view model class names Hilt builds.
package uc;

import com.google.common.collect.ImmutableSet;

import java.util.AbstractSet;
import java.util.Iterator;

public final class a0_2 extends AbstractSet<String> {
    private final ImmutableSet<String> set;

    private a0_2(ImmutableSet<String> set) {
        this.set = set;
    }

    /** ImmutableSet.of(e1, ..., e6, rest...). */
    public static a0_2 q(String e1, String e2, String e3, String e4, String e5, String e6, String... rest) {
        return new a0_2(ImmutableSet.of(e1, e2, e3, e4, e5, e6, rest));
    }

    @Override
    public Iterator<String> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
