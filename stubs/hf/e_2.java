// Compile-only stand-in for ActivityRetainedLifecycleEntryPoint, a marker (Hilt/Dagger runtime), under its R8 name.
package hf;

public interface e_2 {}
