/*
 * Finds the category screen's toolbar, list and native-ad template once, after inflate builds the
 * layout against the given parent. The caller chooses whether inflate also adds the root to that
 * parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of category: the category screen's toolbar, its group list and a native ad. */
public final class CategoryBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final RecyclerView recycleView;
    public final TemplateView nativeTemplateView;

    /**
     * Private, so a binding comes only from inflate; ids missing from the layout leave their field
     * null.
     */
    private CategoryBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recycleView = rootView.findViewById(R.id.recycle_view);
        this.nativeTemplateView = rootView.findViewById(R.id.native_template_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent applies its layout params, while passing false defers
        // attaching to the check below.
        View root = inflater.inflate(R.layout.category, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return new CategoryBinding(root);
    }
}
