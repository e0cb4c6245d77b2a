package app.common;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SettingsFragmentBinding;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Static helpers the screens share: the Hilt view model factories and coroutine launching. */
public final class Extensions {
    private Extensions() {
    }

    /** The view model factory of a Hilt-style activity: its component's view models, else the default. */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return factories(((jf.b_2) activity).b()).a(delegate);
    }

    /** The same for a fragment, through the fragment's component. */
    public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return factories(((jf.b_2) fragment).b()).a(delegate);
    }

    private static SettingsFragmentBinding factories(Object component) {
        if (component instanceof app.callbacks.ActivityScopedComponent) {
            component = ((app.callbacks.ActivityScopedComponent) component).viewModelComponent;
        }
        return (SettingsFragmentBinding) ((hf.h_2) component).a();
    }

    /**
     * launch(scope, context, start, block) with Kotlin's defaults: bit 1 of mask leaves the context out, bit 2
     * the start mode.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, mode, block);
    }
}
