package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A two-view binding the release build merged for several layouts; kind names the layout (22: the
 * list ad row, its container and its native ad template).
 */
public final class ListAdBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    /**
     * Typed Object, so callers cast the container and template to the layout's view types.
     */
    public final Object container;
    public final Object templateView;

    public ListAdBinding(int kind, View rootView, Object container, Object templateView) {
        this.kind = kind;
        this.rootView = rootView;
        this.container = container;
        this.templateView = templateView;
    }

    @Override
    public View getRoot() {
        // The inflated layout's root, the view a caller attaches or shows.
        return rootView;
    }
}
