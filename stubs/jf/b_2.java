// Compile-only stand-in for GeneratedComponentManager: generatedComponent() is b() (Hilt/Dagger runtime), under its R8 name.
package jf;

public interface b_2 {
    Object b();
}
