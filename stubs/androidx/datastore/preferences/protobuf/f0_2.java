// Compile-only stand-in for datastore's shaded protobuf Internal (library only).
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shared constants. */
public final class f0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private f0_2() {
    }
}
