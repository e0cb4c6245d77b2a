// Compile-only stand-in for ActivityRetainedComponentBuilderEntryPoint, a marker (Hilt/Dagger runtime), under its R8 name.
package hf;

public interface c_2 {}
