// Stands in for an R8-merged static holder of library members: the data-binding text setter
// (TextViewBindingAdapter.setText) and Coil's internal toImmutableList (coil.util.-Collections).
package scopes;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Static helpers merged into one class by the release build. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    /** The @{} text setter: sets the text only when it changed. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** A read-only copy, as Coil keeps its component lists. */
    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }

    /** The owner's lifecycle coroutine scope (LifecycleOwnerKt.getLifecycleScope). */
    public static androidx.lifecycle.LifecycleCoroutineScope lifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** A storage path made safe as a file name: every character but letters, digits, '.' and '-' becomes '_'. */
    public static String sanitize(String path) {
        return path.replaceAll("[^A-Za-z0-9.-]", "_");
    }
}
