// Compile-only stand-in for datastore's shaded protobuf AbstractMessageLite (TaggedWrapper kind 27, library only).
package androidx.datastore.preferences.protobuf;

/** A message. */
public abstract class b_2 {
}
