/*
 * View holder for subscription rows. It keeps the binding and activity and takes the view model
 * without storing it. At construction it attaches one click listener built from this holder and
 * the value 15; PurchaseAdapter binds no per-item data to it.
 */
package app.subscribe;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel;

import app.binding.ListBaseBinding;
import app.binding.ListItemBinding;

public final class SubViewHolder extends RecyclerView.ViewHolder {

   public final ListBaseBinding binding;

   public final Activity activity;

   public SubViewHolder(ListBaseBinding binding, PurchaseViewModel viewModel, Activity activity) {
      super(binding.e);
      this.binding = binding;
      this.activity = activity;
      com.applovin.impl.a.a.c_2 purchasesClickListener = new com.applovin.impl.a.a.c_2(this, 15);
      ListItemBinding listItemBinding = (ListItemBinding) this.binding;
      listItemBinding.clickHandler = purchasesClickListener;
      // mark the handler as changed and schedule a rebind
      synchronized (listItemBinding) {
         listItemBinding.mDirtyFlags |= 1L;
      }
      listItemBinding.a(1);
      listItemBinding.j();
   }
}
