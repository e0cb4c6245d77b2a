/*
 * Wraps a view that is already inflated and finds its list once, when the binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of beans_transaction_dialog: the list of bean transactions. */
public final class CardBaseBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;

    private CardBaseBinding(View root) {
        this.root = root;
        // The list is looked up under the given view itself, and findViewById gives null when
        // there is no child with this id, so bind must be handed the dialog's root.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static CardBaseBinding bind(View view) {
        return new CardBaseBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
