/*
 * Inflates the settings screen's layout and keeps its frame root and navigation view together, so
 * callers reach both through one object. getRoot hands the frame back to whatever hosts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.navigation.NavigationView;

/** View binding of settings_fragment: the settings screen's menu with the account header. */
public final class SettingsFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final NavigationView navView;

    private SettingsFragmentBinding(FrameLayout root, NavigationView navView) {
        this.root = root;
        this.navView = navView;
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingsFragmentBinding(root, root.findViewById(R.id.nav_view_settings));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
