/*
 * Wraps a view that is already inflated rather than inflating one: it keeps the root as a
 * LinearLayout plus the set's description text and the card grid.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

/** View binding of collect_cards_dialog: the set's description and the card grid. */
public final class CollectCardsDialogBinding {
    public final LinearLayout root;
    public final TextView description;
    public final RecyclerView recyclerView;

    private CollectCardsDialogBinding(View root) {
        // The cast needs the bound view to be a LinearLayout, so bind must be given the dialog
        // layout's root itself, not a child.
        this.root = (LinearLayout) root;
        description = root.findViewById(R.id.description);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CollectCardsDialogBinding bind(View root) {
        return new CollectCardsDialogBinding(root);
    }
}
