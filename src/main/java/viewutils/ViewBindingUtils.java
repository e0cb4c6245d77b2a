package viewutils;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.viewbinding.ViewBindings;

/** The view-binding helpers the release build merged into one class (ViewBindings, ViewTreeLifecycleOwner). */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /**
     * Arguments come id first, root second, the reverse of ViewBindings.findChildViewById.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static LifecycleOwner findLifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
