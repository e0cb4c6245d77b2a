// Compile-only stand-in for DefaultViewModelFactories.ActivityEntryPoint: a() gives the view model factories (Hilt/Dagger runtime), under its R8 name.
package hf;

public interface h_2 {
    Object a();
}
