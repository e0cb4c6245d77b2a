// Compile-only stand-in for Navigation's NavDeepLink.ParamQuery under an R8 name (library cases only).
package l3;

import java.util.List;

/** b the argument names. */
public final class v_2 {
    public List<String> b;
}
