// Compile-only stand-in for Navigation's NavDestination under an R8 name (library cases only).
package l3;

/** b the parent graph, o the id. */
public class b0_2 {
    public d0_2 b;
    public int o;
}
