// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): Clock.
package t9;

/** The time. */
public interface c_2 {
    long a();
}
