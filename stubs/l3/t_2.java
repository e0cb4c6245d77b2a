// Compile-only stand-in for Navigation's NavController under an R8 name (library cases only).
package l3;

/** h current destination, j graph. */
public abstract class t_2 {
    public abstract b0_2 h();

    public abstract d0_2 j();
}
