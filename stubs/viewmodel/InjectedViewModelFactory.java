// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): the injected-view-model factory.
package viewmodel;

import androidx.lifecycle.n1_2;
import androidx.lifecycle.r1_2;

import extensions.FactoryExtras;
import injection.InjectedFactoryProvider;

/** Creates injected view models. */
public class InjectedViewModelFactory implements r1_2 {
    public InjectedViewModelFactory(int kind, Object owner, InjectedFactoryProvider provider) {
    }

    /**
     * Both always throw here; Hilt's factory returns a view model instead.
     */
    @Override
    public n1_2 a(Class cls) {
        throw new UnsupportedOperationException();
    }

    @Override
    public n1_2 b(Class cls, FactoryExtras extras) {
        throw new UnsupportedOperationException();
    }
}
