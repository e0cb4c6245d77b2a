/*
 * Adapter for the transaction history list. onCreateViewHolder inflates transaction_item, looks up
 * its five child views by ID and builds a TransactionItemBinding from them. onBindViewHolder fills
 * the title, date, bean change and balance text from the Transaction at that position. The
 * constructor only forwards the given DiffCallback to ListAdapter.
 */
package app.subscribe;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.DiffCallback;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.TransactionItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends ListAdapter {

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Transaction transaction = (Transaction) getItem(position);
    TransactionViewHolder viewHolder = (TransactionViewHolder)holder;
    // Each list entry must be non-null; a null entry throws here before any text is set.
    Intrinsics.checkNotNull(transaction);
    TransactionItemBinding itemBinding = viewHolder.binding;
    Resources resources = itemBinding.getRoot().getResources();
    ((TextView) itemBinding.title).setText(resources.getString(transaction.getTypeDescription()));
    ((TextView) itemBinding.date).setText(new SimpleDateFormat("MM-dd-yyyy HH:mm:ss").format(new Date(transaction.getCreateTime())));

    // Gains get an explicit plus sign while losses keep their own minus: 50 shows "+50", -20 shows
    // "-20" and 0 shows "0".
    if (transaction.getBeans() > 0) {
      ((TextView) itemBinding.beans).setText("+" + transaction.getBeans());
    } else {
      ((TextView) itemBinding.beans).setText(String.valueOf(transaction.getBeans()));
    }

    ((TextView) itemBinding.balance).setText(resources.getString(R.string.balance, transaction.getBalance()));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.transaction_item, parent, false);

    // Lookups run in the order balance, beans, date, image, title and stop at the first missing
    // view, leaving its ID in id for the error below.
    int id = R.id.balance_view;
    TextView balanceView = (TextView) oa.a_2.i(id, view);

    if (balanceView != null) {
      id = R.id.beans_view;
      TextView beansView = (TextView) oa.a_2.i(id, view);

      if (beansView != null) {
        id = R.id.date_view;
        TextView dateView = (TextView) oa.a_2.i(id, view);

        if (dateView != null) {
          id = R.id.image_item;
          MaterialCardView imageView = (MaterialCardView) oa.a_2.i(id, view);

          if (imageView != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) oa.a_2.i(id, view);

            if (titleView != null) {
              TransactionItemBinding binding = new TransactionItemBinding((LinearLayout) view, balanceView, beansView, dateView, imageView, titleView, 9);
              return new TransactionViewHolder(binding);
            }
          }
        }
      }
    }

    // id now holds the first view that could not be found
    String missingId = view.getResources().getResourceName(id);
    // A layout lacking any of the five views fails here when the holder is created, with the
    // resource name in the message, rather than later during bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public TransactionAdapter(DiffCallback diffCallback) {
    super(diffCallback);
  }
}
