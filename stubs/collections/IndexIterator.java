// Compile-only stand-in for Kotlin's IntIterator (lorrarel).
package collections;

import java.util.Iterator;

/** nextIndex the next int. */
public abstract class IndexIterator implements Iterator<Integer> {
    public abstract int nextIndex();
}
