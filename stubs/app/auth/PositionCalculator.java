// Compile-only stand-in for a Compose lookahead position source (library only).
package app.auth;

/** Gives positions during a resolution. */
public class PositionCalculator {
}
