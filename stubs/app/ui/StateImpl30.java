// Compile-only stand-in for an androidx.core per-SDK implementation for API 30 (library only).
package app.ui;

/** SDK-level implementation for API 30. */
public class StateImpl30 extends StateImpl29 {
}
