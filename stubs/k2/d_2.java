// Compile-only stand-in for a library callback interface under its R8 name (MultiTypeDispatcher, never constructed).
package k2;

/** A no-argument callback. */
public interface d_2 {
    void g();
}
