// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

/** A message; getDefaultInstance. */
public abstract class EntryValue extends com.google.protobuf.GeneratedMessageLite {
    public static EntryValue getDefaultInstance() {
        // Null here; a generated message always returns its default instance.
        return null;
    }
}
