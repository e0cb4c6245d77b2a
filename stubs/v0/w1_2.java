// Compile-only stand-in for a Compose owner-scoped node under an R8 name (library cases only).
package v0;

import java.util.Collection;

/** b the attached nodes. */
public final class w1_2 {
    public Collection<Object> b;
}
