// Compile-only stand-in for GeneratedComponent, a marker of the app's hand-written components (Hilt/Dagger runtime), under its R8 name.
package jf;

public interface a_2 {}
