// Compile-only stand-in for Lifecycle.State under its R8 name (library cases only).
package androidx.lifecycle;

/** Lifecycle states. */
public enum x_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
