// Compile-only stand-in for a Navigation lambda holder under an R8 name (library cases only).
package l3;

import kotlin.jvm.functions.Function1;

/** n the anim block, o the popUpTo block, p the parent accessor. */
public final class b_2 {
    public static Function1<Object, Object> n;
    public static Function1<Object, Object> o;
    public static Function1<Object, Object> p;
}
