// Compile-only stand-in for datastore's shaded protobuf ByteString (library only).
package androidx.datastore.preferences.protobuf;

/** Immutable bytes. */
public abstract class j_2 {
}
