/*
 * Base holder for a layout with a list and an empty-state area. It keeps final references to the
 * empty image, empty text, recycler list, its container and the no-stitch layout, each handed in
 * by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBindingBase extends r2.m_2 {
    public static final int ZERO;

    // views
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final RecyclerView list;
    public final LinearLayoutCompat listContainer;
    public final LinearLayout noStitchLayout;

    static {
        ZERO = 0;
    }

    public EmptyListBindingBase(View root, ImageView emptyImage, TextView emptyText, RecyclerView list, LinearLayoutCompat listContainer, LinearLayout noStitchLayout) {
        // Passes null, the root view and 0 up to r2.m_2, and assigns the five view fields only
        // after that call returns.
        super(null, root, 0);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.list = list;
        this.listContainer = listContainer;
        this.noStitchLayout = noStitchLayout;
    }
}
