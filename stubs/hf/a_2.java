// Compile-only stand-in for ActivityComponentBuilderEntryPoint, a marker (Hilt/Dagger runtime), under its R8 name.
package hf;

public interface a_2 {}
