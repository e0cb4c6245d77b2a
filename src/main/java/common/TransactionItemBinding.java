/*
 * Holds the views of one transaction row, each passed in ready-made by the caller, and returns the
 * outer LinearLayout as the root that ViewBinding users attach.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of transaction_item: one bean transaction's title, date, amount and balance. */
public final class TransactionItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView balance;
    public final TextView beans;
    public final TextView date;
    public final MaterialCardView image;
    public final TextView title;

    /**
     * Each view is stored as given; the final argument is not kept.
     */
    public TransactionItemBinding(LinearLayout root, TextView balance, TextView beans, TextView date,
            MaterialCardView image, TextView title, int kind) {
        this.root = root;
        this.balance = balance;
        this.beans = beans;
        this.date = date;
        this.image = image;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        // The root is the same LinearLayout object passed to the constructor.
        return root;
    }
}
