// Compile-only stand-in for an androidx.core per-SDK implementation for API 29 (library only).
package app.ui;

/** SDK-level implementation for API 29. */
public class StateImpl29 extends StateImplBase {
}
