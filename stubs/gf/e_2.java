// Compile-only stand-in for ViewModelComponent, a marker (Hilt/Dagger runtime), under its R8 name.
package gf;

public interface e_2 {}
