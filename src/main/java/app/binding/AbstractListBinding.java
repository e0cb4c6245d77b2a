/*
 * Abstract base that keeps a list view and its enclosing constraint layout, storing both after
 * handing the root view to the parent constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends r2.m_2 {

    public static final int DEFAULT_FLAG = 0;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;

    public AbstractListBinding(View view,
                                  RecyclerView recyclerView, ConstraintLayout container) {
        super(null, view, 0);

        this.recyclerView = recyclerView;
        this.container = container;
    }


}
