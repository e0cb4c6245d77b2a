package app.binding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callbacks.ViewModelFactory;
import app.callbacks.ViewModelProviderSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

/**
 * The view model factories of an activity component (kind 24): the classes named in {@code keys} are built
 * by the component's providers, any other class by the screen's default factory.
 */
public final class SettingsFragmentBinding implements UnaryOperator<ViewModelProvider.Factory> {
    public final int kind;
    public final Set<String> keys;
    public final ComponentBuilder builder;

    public SettingsFragmentBinding(int kind, Set<String> keys, ComponentBuilder builder) {
        this.kind = kind;
        this.keys = keys;
        this.builder = builder;
    }

    /** The factory for one screen, falling back on {@code delegate}. */
    @Override
    public ViewModelProvider.Factory apply(ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // Indices follow the set's iteration order, so keys must iterate in the providers
                // list's order. A class not in keys falls through to delegate.
                int index = new ArrayList<>(keys).indexOf(modelClass.getName());
                if (index < 0) {
                    return delegate.create(modelClass, extras);
                }
                // A new provider set is built for each request, and the index picks the provider
                // at the same place, e.g. index 3 gives freePicturesProvider.
                return (T) providers(builder.build()).get(index).get();
            }
        };
    }

    // In the order of the keys, which is the order of ViewModelFactory's indices.
    private static List<ViewModelFactory> providers(ViewModelProviderSet set) {
        return List.of(set.categoryProvider, set.coloringProvider, set.exportProvider, set.freePicturesProvider,
                set.gameStateProvider, set.homeProvider, set.inviteProvider, set.knittingProvider, set.mainProvider,
                set.myWorkProvider, set.pictureListProvider, set.previewProvider, set.purchaseProvider,
                set.shareProvider, set.unlockGroupProvider, set.userPicturesProvider);
    }
}
