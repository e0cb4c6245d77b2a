// Compile-only stand-in for a merged library marker interface (a library case of app.anim2.TaggedDelegate).
package app.ui2;

/** A marker. */
public interface CancelledState {
}
