// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): ViewModelProvider.Factory with its two create methods as a and b.
package androidx.lifecycle;

import extensions.FactoryExtras;

/** Creates view models. */
public interface r1_2 {
    n1_2 a(Class cls);

    n1_2 b(Class cls, FactoryExtras extras);
}
