/*
 * Keeps one row's TransactionItemBinding and uses its root as the item view, so TransactionAdapter
 * can reach the child views on bind.
 */
package app.subscribe;

import androidx.recyclerview.widget.RecyclerView;

import common.TransactionItemBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

  public final TransactionItemBinding binding;

  public TransactionViewHolder(TransactionItemBinding transactionItemBinding) {
    super(transactionItemBinding.getRoot());
    this.binding = transactionItemBinding;
  }
}
