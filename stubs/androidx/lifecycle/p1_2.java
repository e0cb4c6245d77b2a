// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): CreationExtras.Key.
package androidx.lifecycle;

/** A key into creation extras. */
public class p1_2 {
}
