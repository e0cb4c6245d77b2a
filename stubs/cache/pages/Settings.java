// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

/** Settings. */
public abstract class Settings extends com.google.protobuf.GeneratedMessageLite {
    /**
     * Stores nothing here; a generated message sets the field.
     */
    public static void setSettings(Settings message, FieldValue value) {
    }
}
