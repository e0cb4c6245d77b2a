// Compile-only stand-in for FragmentComponentBuilderEntryPoint, a marker (Hilt/Dagger runtime), under its R8 name.
package hf;

public interface k_2 {}
