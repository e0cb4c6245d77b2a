// Stands in for androidx.viewbinding.ViewBindings under its R8 name.
package oa;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups of the generated view bindings. */
public final class a_2 {
    private a_2() {
    }

    /** findChildViewById. */
    public static View i(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The view tree's lifecycle owner (findViewTreeLifecycleOwner), which R8 put in the same holder. */
    public static androidx.lifecycle.LifecycleOwner j(View view) {
        return androidx.lifecycle.ViewTreeLifecycleOwner.get(view);
    }
}
