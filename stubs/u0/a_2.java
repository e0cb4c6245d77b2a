// Compile-only stand-in for Compose's AlignmentLines under an R8 name (library cases only).
package u0;

import java.util.Map;


/** a the owner; b the lines of a coordinator, c one line's position. */
public abstract class a_2 {
    public Owner a;

    public abstract Map<s0.a_2, Integer> b(b_2.Coord coordinator);

    public abstract int c(b_2.Coord coordinator, s0.a_2 line);

    public static void a(u0.a_2 lines, s0.a_2 line, int position, b_2.Coord coordinator) {
    }

    /** d its inner coordinator. */
    public abstract static class Owner {
        public abstract b_2.Coord d();
    }
}
