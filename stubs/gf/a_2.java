// Compile-only stand-in for ActivityComponent, a marker (Hilt/Dagger runtime), under its R8 name.
package gf;

public interface a_2 {}
