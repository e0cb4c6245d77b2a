// Compile-only stand-in for javax.inject.Provider (Hilt/Dagger runtime), under its R8 name.
package kf;

public interface b_2 {
    Object get();
}
