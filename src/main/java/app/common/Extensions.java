package app.common;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.function.UnaryOperator;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Static helpers the screens share: the Hilt-style view model factories and coroutine launching. */
public final class Extensions {
    private Extensions() {
    }

    /**
     * The view model factory of an activity: the view models its component provides, else the default. The
     * component's {@code a()} gives its factories, applied to the activity's default factory.
     */
    @SuppressWarnings("unchecked")
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // The activity must implement jf.b_2 and its b() must return an hf.h_2 whose a() is a
        // UnaryOperator over factories, or these casts fail.
        Object factories = ((hf.h_2) ((jf.b_2) activity).b()).a();
        return ((UnaryOperator<ViewModelProvider.Factory>) factories).apply(delegate);
    }

    /** The same for a fragment: the view models come from its activity's component. */
    public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // requireActivity throws while the fragment is not attached, so call this only once it is
        // attached.
        return viewModelFactory(fragment.requireActivity(), delegate);
    }

    /** Launches a coroutine body written as a Java SuspendLambda, for Kotlin callers. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block) {
        // CoroutineStart.DEFAULT schedules the block at once on the given context.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
