// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): WorkInitializer.
package q9;

/** The store (b) and the scheduler (c). */
public class j_2 {
    public Object b;
    public Object c;
}
