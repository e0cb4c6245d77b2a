// Compile-only stand-in for the builder of the generated message FieldMessage (cache/pages, unused by the app).
package cache.pages;

/** A message builder. */
public class InterstitialCallback extends com.google.protobuf.GeneratedMessageLite.Builder {
    public InterstitialCallback(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
