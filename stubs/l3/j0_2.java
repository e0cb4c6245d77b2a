// Compile-only stand-in for Navigation's NavOptionsBuilder under an R8 name (library cases only).
package l3;

/** a the options builder, d pop-up-to id, e inclusive. */
public final class j0_2 {
    public final Builder a = new Builder();
    public int d;
    public boolean e;

    /** a/b/c/d enter, exit, pop enter, pop exit. */
    public static final class Builder {
        public int a;
        public int b;
        public int c;
        public int d;
    }
}
