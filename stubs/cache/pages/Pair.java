// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

/** Header and body. */
public abstract class Pair extends com.google.protobuf.GeneratedMessageLite {
    /**
     * These setters store nothing here; a generated message sets the field.
     */
    public static void setHeader(Pair message, FieldValue value) {
    }

    public static void setBody(Pair message, PairBody value) {
    }
}
