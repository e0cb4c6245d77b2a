// Compile-only stand-in for an R8 outline of the Kotlin stdlib.
package jg;

/** e0 is collectionSizeOrDefault(10). */
public final class b_2 {
    private b_2() {}

    public static int e0(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
