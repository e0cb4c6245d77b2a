// Compile-only stand-in for an androidx presenter's initial state constant (TaggedWrapper kind 13, library only).
package state;

/** The initial presenter state. */
public final class Defaults {
    public static final Object INITIAL = new Object();

    private Defaults() {
    }
}
