// Compile-only stand-in for an R8-merged static holder of Kotlin stdlib and Hilt runtime helpers.
package fe;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;

/** Each member hands on to the call its comment names. */
public final class a_2 {
    private a_2() {}


    /** Equality of two int-backed inline values. */
    public static boolean o(int a, int b) {
        return a == b;
    }

    /** CollectionsKt.arrayListOf. */
    public static ArrayList d(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** Hilt Preconditions.checkState. */
    public static void l(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** DefaultViewModelFactories.getActivityFactory. */
    public static ViewModelProvider.Factory q(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return app.common.Extensions.viewModelFactory(activity, delegate);
    }

    /** DefaultViewModelFactories.getFragmentFactory. */
    public static ViewModelProvider.Factory s(Fragment fragment, ViewModelProvider.Factory delegate) {
        return app.common.Extensions.fragmentViewModelFactory(fragment, delegate);
    }
}
