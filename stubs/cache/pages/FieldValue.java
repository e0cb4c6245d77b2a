// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

/** A message. */
public abstract class FieldValue extends com.google.protobuf.GeneratedMessageLite {
}
