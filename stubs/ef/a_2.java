// Compile-only stand-in for SingletonComponent, a marker (Hilt/Dagger runtime), under its R8 name.
package ef;

public interface a_2 {}
