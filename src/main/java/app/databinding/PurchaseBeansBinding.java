/*
 * Binds an inflated store dialog: bind casts the given view to LinearLayout, and the constructor
 * finds the four child views under it once, so callers read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of purchae_beans_dialog: the beans store dialog's title, message, balance and pack list. */
public final class PurchaseBeansBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView description;
    public final TextView balance;
    public final RecyclerView recyclerView;

    private PurchaseBeansBinding(LinearLayout root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        this.balance = root.findViewById(R.id.balance);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static PurchaseBeansBinding bind(View view) {
        // The cast throws ClassCastException if the view passed in is not a LinearLayout, so only
        // the dialog layout's root view fits here.
        return new PurchaseBeansBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
