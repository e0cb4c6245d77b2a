// Stands in for an R8-merged static holder; here its data-binding member (TextViewBindingAdapter.setText) and a null check.
package common;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Static helpers merged into one class by the release build. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    /** The @{} text setter: sets the text only when it changed. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Throws when the value is null, else gives it back. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
