// Compile-only stand-in for Navigation's NavGraph.findStartDestination under an R8 name (library cases only).
package b3;

import l3.b0_2;
import l3.d0_2;

/** f the start destination of a graph. */
public final class b_2 {
    public static b0_2 f(d0_2 graph) {
        // Returns the graph itself here; Navigation follows nested start destinations down to a
        // destination that is not a graph.
        return graph;
    }
}
