// Compile-only stand-in for okio's FileMetadata under an R8 name (library cases only).
package yh;

/** File metadata: a regular file, b directory, c symlink target, d size, e-g times, h extras. */
public final class l_2 {
    public final boolean a;
    public final boolean b;
    public final x_2 c;
    public final Long d;
    public final Long e;
    public final Long f;
    public final Long g;
    public final java.util.Map<Object, Object> h;

    public l_2(boolean a, boolean b, x_2 c, Long d, Long e, Long f, Long g, java.util.Map<Object, Object> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
