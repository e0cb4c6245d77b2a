// Compile-only stand-in for an androidx presenter state holder (TaggedWrapper kind 13, library only).
package state;

/** The current state value. */
public class PresenterState {
    public Object value;
}
