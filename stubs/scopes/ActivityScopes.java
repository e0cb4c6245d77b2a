// Stands in for an R8-merged static holder: Coil's internal toImmutableList (coil.util.-Collections, not
// reachable from Java) and a data-binding member (TextViewBindingAdapter.setText).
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

    /** Read-only copies of lists, as Coil keeps its component lists. */
    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }

    /** The @{} text setter: sets the text only when it changed. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
