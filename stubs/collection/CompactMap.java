// Stands in for androidx.collection's LongSparseArray under the name its caller uses (AppCompat drawable-state cache).
package collection;

import androidx.collection.LongSparseArray;

/** The real LongSparseArray. */
public class CompactMap extends LongSparseArray<Object> {
}
