// Compile-only stand-in for Compose's SynchronizedObject lock (an R8 name; library cases only).
package u0;

/** A lock object. */
public final class o_2 {
}
