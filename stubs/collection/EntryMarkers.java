// Compile-only stand-in for androidx.collection's private removed-entry marker (library only).
package collection;

/** The marker a removed entry holds. */
public final class EntryMarkers {
    public static final Object REMOVED = new Object();

    private EntryMarkers() {
    }
}
