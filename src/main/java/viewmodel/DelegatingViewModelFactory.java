/*
 * Creates view models by routing each request on the requested class's name. Names in the given
 * set go to an InjectedViewModelFactory built around this factory, and every other class goes to
 * the wrapped delegate factory.
 */
package viewmodel;

import androidx.lifecycle.n1_2;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.r1_2;

import java.util.Set;

import extensions.FactoryExtras;
import injection.InjectedFactoryProvider;

public final class DelegatingViewModelFactory implements r1_2 {

    public static final p1_2 Companion = new p1_2();
    public final Set<String> classNames;
    public final InjectedViewModelFactory injectedFactory;
    public final r1_2 delegate;

    public DelegatingViewModelFactory(Set classNames, r1_2 delegate, InjectedFactoryProvider injectedFactoryProvider) {
        this.classNames = classNames;
        this.delegate = delegate;

        // Built once per instance, so every injected request goes through the same
        // InjectedViewModelFactory.
        this.injectedFactory = new InjectedViewModelFactory(0, this, injectedFactoryProvider);
    }

    @Override
    public n1_2 b(Class cls, FactoryExtras extras) {
        if (this.classNames.contains(cls.getName())) {
            return this.injectedFactory.b(cls, extras);
        }
        return this.delegate.b(cls, extras);
    }

    @Override
    public n1_2 a(Class cls) {
        // Matching uses getName, so the set must hold fully qualified binary class names.
        if (this.classNames.contains(cls.getName())) {
            this.injectedFactory.a(cls);
            throw null;
        }
        return this.delegate.a(cls);
    }
}
