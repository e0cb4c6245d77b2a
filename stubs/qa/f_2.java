// Compile-only stand-in for an unknown library base class of the unused app.worker2.DefaultSingleton.
package qa;

/** A base with a no-argument constructor. */
public abstract class f_2 {
}
