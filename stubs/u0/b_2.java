// Compile-only stand-in for Compose's AlignmentLinesOwner under an R8 name (library cases only).
package u0;

import java.util.Map;

/** q placed, h its alignment lines, p layout, d its coordinator. */
public abstract class b_2 {
    public abstract boolean q();

    public abstract Lines h();

    public abstract void p();

    public abstract Coord d();

    /** b dirty, i the lines. */
    public static final class Lines {
        public boolean b;
        public Map<Object, Object> i;
    }

    /** A node coordinator; q its wrapping parent. */
    public static final class Coord {
        public Coord q;
    }
}
