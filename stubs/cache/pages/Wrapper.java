// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

/** Name, field message, details, options. */
public abstract class Wrapper extends com.google.protobuf.GeneratedMessageLite {
    /**
     * These setters store nothing here; a generated message sets the field.
     */
    public static void setName(Wrapper message, String value) {
    }

    public static void setFieldMessage(Wrapper message, FieldMessage value) {
    }

    public static void setDetails(Wrapper message, Details value) {
    }

    public static void setOptions(Wrapper message, Settings value) {
    }
}
