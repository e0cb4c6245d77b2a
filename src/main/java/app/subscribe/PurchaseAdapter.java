/*
 * Adapter for the purchase list that picks a row layout from each PurchaseItem's itemType: 0 gives
 * a subscription row, 1 a gift row and any other value a bean-product row. onCreateViewHolder
 * inflates the matching layout and wraps it in SubViewHolder, GiftViewHolder or BeanViewHolder.
 * onBindViewHolder casts the holder back by the same type, so both switches must keep the same
 * mapping or the casts fail.
 */
package app.subscribe;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.DiffCallback;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel;

import app.binding.CardItemBaseBinding;
import app.binding.CardItemBinding;
import app.binding.GiftBaseBinding;
import app.binding.ListBaseBinding;
import common.ItemState;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAdapter extends ListAdapter {

   public final PurchaseViewModel viewModel;
   public final Activity activity;

   public PurchaseAdapter(PurchaseViewModel viewModel, Activity activity) {
      // Items are compared for list updates through a DiffCallback built with the value 15.
      super(new DiffCallback(15));
      this.viewModel = viewModel;
      this.activity = activity;
   }

   @Override
   public int getItemViewType(int position) {
      // The item's own itemType is the view type, so it also selects the case in both switches
      // below.
      return ((PurchaseItem) getItem(position)).itemType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PurchaseItem purchaseItem = (PurchaseItem) getItem(position);
      switch (purchaseItem.itemType) {
         case 0:
            // subscription rows have nothing to bind
            ((SubViewHolder)holder).binding.getClass();
            break;
         case 1:
            ((GiftViewHolder)holder).bind(purchaseItem);
            break;
         // Any type other than 0 and 1, for example 2 or -1, lands here and is cast to
         // BeanViewHolder.
         default:
            BeanViewHolder viewHolder = (BeanViewHolder)holder;
            viewHolder.binding.image
                    .setMaxWidth(viewHolder.activity.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp));
            viewHolder.binding.image
                    .setMaxHeight(viewHolder.activity.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp));
            // The SKU must have an entry in the productIcons map; a missing one fails the null
            // check below before any text is set.
            Object icon = PurchaseViewModel.productIcons.get(purchaseItem.sku);
            Intrinsics.checkNotNull(icon);
            viewHolder.binding.image.setImageResource(((Number) icon).intValue());
            viewHolder.binding.descView.setText(purchaseItem.description);
            CardItemBaseBinding itemBinding = viewHolder.binding;
            String sku = purchaseItem.sku;
            CardItemBinding cardItemBinding = (CardItemBinding) itemBinding;
            cardItemBinding.text = sku;
            PurchaseViewModel model = viewHolder.viewModel;
            cardItemBinding.itemState = new ItemState(sku, model.repository);
            synchronized (cardItemBinding) {
               cardItemBinding.mDirtyFlags |= 8L;
            }
            cardItemBinding.a(24);
            cardItemBinding.j();
            // The view is visible only when discount is null. PurchaseItem's constructor always
            // sets discount to null, so for items it builds the view is visible and the label
            // receives null.
            itemBinding.setVisible(purchaseItem.discount == null);
            itemBinding.setLabel(purchaseItem.discount);
      }
   }
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Cases mirror onBindViewHolder: 0 inflates bean_store_sub, 1 inflates bean_store_gift and
      // anything else inflates bean_store_item.
      switch (viewType) {
         case 0:
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ListBaseBinding binding = ((ListBaseBinding) r2.m_2.e(
                    inflater, R.layout.bean_store_sub,
                    parent, false, null));
            binding.k(oa.a_2.j(parent));
            return new SubViewHolder(binding, this.viewModel, this.activity);
         case 1:
            LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
            GiftBaseBinding binding2 = ((GiftBaseBinding) r2.m_2.e(
                    inflater2, R.layout.bean_store_gift,
                    parent, false, null));
            binding2.k(oa.a_2.j(parent));
            return new GiftViewHolder(binding2, this.viewModel, this.activity);
         default:
            LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
            CardItemBaseBinding binding3 = ((CardItemBaseBinding) r2.m_2.e(
                    inflater3, R.layout.bean_store_item,
                    parent, false, null));
            binding3.k(oa.a_2.j(parent));
            return new BeanViewHolder(binding3, this.viewModel, this.activity);
      }
   }
}
