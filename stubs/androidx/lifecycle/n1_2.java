// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): ViewModel.
package androidx.lifecycle;

/** A view model. */
public abstract class n1_2 {
}
