// Compile-only stand-in for an androidx.core per-SDK implementation base (TaggedWrapper kind 25, library only).
package app.ui;

/** SDK-level implementation, base form. */
public class StateImplBase {
}
