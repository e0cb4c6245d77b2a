// Compile-only stand-in for FragmentComponent, a marker (Hilt/Dagger runtime), under its R8 name.
package gf;

public interface b_2 {}
