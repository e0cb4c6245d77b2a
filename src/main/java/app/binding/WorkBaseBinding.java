package app.binding;

import android.view.View;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.ui.view.WorkImageView;

/**
 * Base of the home picture tile binding (home_piclist_item): the work image, the click area and the
 * category label, and the values the tile binds (image url, category name and url, click listener).
 */
public abstract class WorkBaseBinding extends r2.m_2 {
    public final WorkImageView workImage;
    public final View clickView;
    public final TextView categoryView;
    public String url;
    public String category;
    public View.OnClickListener shortClickListener;
    public String categoryUrl;

    public WorkBaseBinding(View root, WorkImageView workImage, View clickView, TextView categoryView) {
        super(null, root, 0);
        this.workImage = workImage;
        this.clickView = clickView;
        this.categoryView = categoryView;
    }
}
