/*
 * View holder for bean-product rows. It keeps the row binding, the view model and the activity so
 * PurchaseAdapter can fill the row. At construction it attaches one click listener to the binding,
 * built from this holder and the value 14.
 */
package app.subscribe;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel;

import app.binding.CardItemBaseBinding;
import app.binding.CardItemBinding;

public final class BeanViewHolder extends RecyclerView.ViewHolder {

   public final CardItemBaseBinding binding;

   public final PurchaseViewModel viewModel;

   public final Activity activity;

   public BeanViewHolder(CardItemBaseBinding binding, PurchaseViewModel viewModel, Activity activity) {
      super(binding.e);
      this.binding = binding;
      this.viewModel = viewModel;
      this.activity = activity;
      com.applovin.impl.a.a.c_2 purchasesClickListener = new com.applovin.impl.a.a.c_2(this, 14);
      CardItemBinding cardItemBinding = (CardItemBinding) this.binding;
      cardItemBinding.clickHandler = purchasesClickListener;
      // mark the handler as changed and schedule a rebind
      synchronized (cardItemBinding) {
         // The flag value 0x40 belongs to this binding class; gift rows use 4 and subscription
         // rows use 1 for their handlers.
         cardItemBinding.mDirtyFlags |= 0x40L;
      }
      cardItemBinding.a(1);
      cardItemBinding.j();
   }
}
