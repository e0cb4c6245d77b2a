// Compile-only stand-in for ActivityRetainedComponent, a marker (Hilt/Dagger runtime), under its R8 name.
package df;

public interface a_2 {}
