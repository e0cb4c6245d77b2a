// Compile-only stand-in for datastore's shaded protobuf Schema (library only).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** Writes a message through a writer. */
public interface j1_2 {
    void i(Object message, Object writer) throws IOException;
}
