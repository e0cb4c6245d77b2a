// Compile-only stand-in for okio's FileSystem under an R8 name with its R8 member names (library cases only).
package yh;

import java.util.List;

/** a appendingSink, b atomicMove, c createDirectory, d delete, f exists, g list, i metadataOrNull, j openReadOnly, k sink, l source. */
public abstract class m_2 {
    public abstract e0_2 a(x_2 file);

    public abstract void b(x_2 source, x_2 target);

    public abstract void c(x_2 dir);

    public abstract void d(x_2 path);

    public boolean f(x_2 path) {
        return i(path) != null;
    }

    public abstract List<x_2> g(x_2 dir);

    public abstract l_2 i(x_2 path);

    public abstract s_2 j(x_2 file);

    public abstract e0_2 k(x_2 file);

    public abstract g0_2 l(x_2 file);
}
