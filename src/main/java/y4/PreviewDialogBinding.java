/*
 * Wraps an inflated preview_dialog layout and looks up its four child views once, so callers reach
 * them as fields; the constructor is private, so inflate is the only way to build one.
 */
package y4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of preview_dialog: the picture, its saved works and the close button. */
public final class PreviewDialogBinding implements ViewBinding {
    private final View rootView;
    public final View image;
    public final View recycler;
    public final View closeButton;
    public final android.widget.TextView disLike;

    private PreviewDialogBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup runs once, here; findViewById gives null when the id is not in the inflated
        // layout, and these fields keep whatever it returned.
        this.image = rootView.findViewById(R.id.image);
        this.recycler = rootView.findViewById(R.id.recycler);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.disLike = rootView.findViewById(R.id.dis_like);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PreviewDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, so the
        // caller decides where it goes, for example as dialog content.
        return new PreviewDialogBinding(inflater.inflate(R.layout.preview_dialog, null, false));
    }
}
