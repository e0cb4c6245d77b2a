// Stand-in for Hilt's FragmentComponentManager/ViewComponentManager inflater helper under its R8 name.
package v0;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class i0_2 {
    private i0_2() {
    }

    /** createContextWrapper(inflater, fragment): an inflater bound to the fragment's wrapped context. */
    public static LayoutInflater d(LayoutInflater inflater, Fragment fragment) {
        return LayoutInflater.from(new hf.j_2(inflater.getContext(), fragment));
    }
}
