// Compile-only stand-in for Kotlin's sortedWith (lorrarel).
package collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** sortedWith. */
public final class CollectionHelpers {
    public static List sortedWith(Comparator comparator, List list) {
        List copy = new ArrayList(list);
        copy.sort(comparator);
        return copy;
    }
}
