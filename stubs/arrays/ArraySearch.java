// Stands in for androidx.collection's ContainerHelpers.binarySearch under the name its caller uses.
package arrays;

import androidx.collection.internal.ContainerHelpersKt;

/** Binary search over the first size sorted keys. */
public final class ArraySearch {
    private ArraySearch() {
    }

    public static int binarySearch(int size, int[] keys, int key) {
        return ContainerHelpersKt.binarySearch(keys, size, key);
    }
}
