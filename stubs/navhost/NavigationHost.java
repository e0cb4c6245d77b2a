// Compile-only stand-in for a navigation library type named only as a parameter type; no member is called.
package navhost;

/** A host of navigation. */
public interface NavigationHost {
}
