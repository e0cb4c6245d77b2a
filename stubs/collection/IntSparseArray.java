// Compile-only stand-in for androidx.collection's SparseArrayCompat internals (its keys/values/size fields are synthetic, so javac can't reach them; library only).
package collection;

/** Sorted int keys and their values. */
public class IntSparseArray {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;
}
