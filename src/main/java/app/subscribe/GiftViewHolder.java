/*
 * View holder for gift rows. The constructor attaches a click listener built from this holder and
 * the value 13. bind, called by PurchaseAdapter for type 1 items, caps the image at the 48dp
 * dimension. It then gives the binding the item's SKU as title and an ItemState built from the SKU
 * and the view model's repository.
 */
package app.subscribe;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel;

import app.binding.GiftBaseBinding;
import app.binding.GiftItemBinding;
import common.ItemState;

public final class GiftViewHolder extends RecyclerView.ViewHolder {

   public final GiftBaseBinding binding;

   public final PurchaseViewModel viewModel;

   public final Activity activity;

   public GiftViewHolder(GiftBaseBinding binding, PurchaseViewModel viewModel, Activity activity) {
      super(binding.e);
      this.binding = binding;
      this.viewModel = viewModel;
      this.activity = activity;
      com.applovin.impl.a.a.c_2 purchasesClickListener = new com.applovin.impl.a.a.c_2(this, 13);
      GiftItemBinding giftItemBinding = (GiftItemBinding) this.binding;
      giftItemBinding.clickListener = purchasesClickListener;
      // mark the listener as changed and schedule a rebind
      synchronized (giftItemBinding) {
         giftItemBinding.mDirtyFlags |= 4L;
      }
      giftItemBinding.a(1);
      giftItemBinding.j();
   }

   /**
    * Each call overwrites the title and image state, so a recycled holder shows only the latest
    * item. Both fields are marked changed through the single flag 2.
    */
   public final void bind(PurchaseItem purchaseItem) {
      this.binding.imageView.setMaxWidth(this.activity.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp));
      this.binding.imageView.setMaxHeight(this.activity.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp));
      GiftBaseBinding giftBinding = this.binding;
      String sku = purchaseItem.sku;
      GiftItemBinding giftItemBinding = (GiftItemBinding) giftBinding;
      giftItemBinding.titleText = sku;
      PurchaseViewModel model = this.viewModel;
      giftItemBinding.imageModel = new ItemState(sku, model.repository);
      synchronized (giftItemBinding) {
         giftItemBinding.mDirtyFlags |= 2L;
      }
      giftItemBinding.a(24);
      giftItemBinding.j();
   }
}
