// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper under its R8 name (its constructor is not
// public): the fragment's context, whose layout inflater is cloned to it.
package hf;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class j_2 extends ContextWrapper {
    /**
     * Never cleared, unlike Hilt's wrapper, which drops it when the fragment is destroyed.
     */
    public final Fragment fragment;
    private LayoutInflater inflater;

    public j_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return inflater;
    }
}
