// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): CreationExtras.
package extensions;

/** Extras handed to a factory. */
public class FactoryExtras {
}
