/*
 * Shows the category list, choosing each row's layout from its group's id. Ids of 0 or more become
 * category cards, -1 becomes an in-list ad template that stays hidden, and any other negative id
 * becomes a native ad view. getItemViewType feeds onCreateViewHolder, which inflates the matching
 * holder, and onBindViewHolder then fills that holder from the group at the same position. A
 * category card gets a click handler, badge, texts and price label. It then subscribes to the
 * group's stored state through the view model's repository, replacing any earlier subscription on
 * the same holder.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.flow.FlowSupplier;
import app.binding.NativeAdBinding;
import app.binding.PhotoItemBaseBinding;
import app.binding.CropCardBinding;
import app.observers.CallbackObserver;
import app.pixelart.ItemKey;
import app.session.ActionHandler;
import app.sync3.GameStateRepository;
import app.ui2.ClickHandler;
import app.ui2.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel;
import com.dradenex.coloring.crossstitch.ui.view.MyNativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;

import config.AppGlobals;

import r2.m_2;

import kotlinx.coroutines.flow.Flow;


import binding.BindingAdapters;

import app.format.NumberFormatter;

import viewbinding.ListAdBinding;

import viewutils.ViewBindingUtils;

import java.util.ArrayList;

public final class CategoryAdapter extends ListAdapter {
    public final CategoryClickListener itemClickListener;
    /**
     * Working list that UpdateGroupsLambda rebuilds and submits as a copy; binding reads rows
     * through getItem from the submitted list, not from this field.
     */
    public final ArrayList<Group> items;
    public final CategoryViewModel viewModel;

    public CategoryAdapter(CategoryViewModel categoryViewModel, CategoryClickListener categoryClickHandler) {
        super(new DiffCallback(7));
        Intrinsics.checkNotNullParameter(categoryViewModel, "viewModel");
        this.viewModel = categoryViewModel;
        this.itemClickListener = categoryClickHandler;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type -1 inflates the list ad layout; the template view is required, so a layout
        // without it throws NullPointerException naming the missing id.
        if (i == -1) {
            Object objInvoke = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_ad, viewGroup, false);
            LinearLayout linearLayout = (LinearLayout) objInvoke;
            TemplateView viewI = (TemplateView) ViewBindingUtils.findChildViewById(R.id.my_template, (View) objInvoke);
            if (viewI == null) {
                String resourceName = ((View) objInvoke).getResources().getResourceName(R.id.my_template);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new ListAdViewHolder(new ListAdBinding(22, linearLayout, linearLayout, viewI));
        }
        // Every nonzero type other than -1, such as the -2 placeholder, gets the native ad holder.
        if (i != 0) {
            return new AdViewHolder(NativeAdBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        PhotoItemBaseBinding photoItemBaseBindingK = (PhotoItemBaseBinding) m_2.e(LayoutInflater.from(viewGroup.getContext()), R.layout.category_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(photoItemBaseBindingK, "inflate(...)");
        // onBindViewHolder later reads this owner to observe group state and requires it to be
        // non-null, so the parent must resolve to a lifecycle owner.
        photoItemBaseBindingK.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new CategoryViewHolder(photoItemBaseBindingK, this.viewModel, this.itemClickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Group group = (Group) getItem(i);
        // Type 0 means a real group with id 0 or more; the holder cast below relies on
        // onCreateViewHolder having built a CategoryViewHolder for that type.
        if (getItemViewType(i) == 0) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            Intrinsics.checkNotNull(group);
            PhotoItemBaseBinding photoItemBaseBinding = categoryViewHolder.binding;
            // set the handler variable and schedule a rebind
            CropCardBinding photoItemBaseBindingImpl = (CropCardBinding) photoItemBaseBinding;
            photoItemBaseBindingImpl.clickHandler = new ClickHandler(6, categoryViewHolder, group);
            synchronized (photoItemBaseBindingImpl) {
                photoItemBaseBindingImpl.mDirtyFlags |= 8L;
            }
            photoItemBaseBindingImpl.notifyPropertyChanged(1);
            photoItemBaseBindingImpl.j();
            // 0 is VISIBLE and 4 is INVISIBLE, so a card without the new badge still keeps the
            // badge's space.
            photoItemBaseBinding.badge.setVisibility(group.isNew() ? 0 : 4);
            categoryViewHolder.binding.setTitle(group.coverPath());
            PhotoItemBaseBinding photoItemBaseBinding2 = categoryViewHolder.binding;
            Context context = categoryViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            photoItemBaseBinding2.setDescription(group.displayName(context));
            // No separator is inserted between the count and the pictures string, so for a size of
            // 12 the text is "12" directly followed by that string's text.
            photoItemBaseBinding2.setSubtitle(group.getSize() + categoryViewHolder.itemView.getContext().getString(R.string.pictures));
            photoItemBaseBinding2.setLabel(NumberFormatter.formatPrice(group.getPrice()));
            PhotoItemBaseBinding photoItemBaseBinding3 = categoryViewHolder.binding;
            CategoryViewModel categoryViewModel = categoryViewHolder.viewModel;
            // The group id picks the store key below, e.g. group 12 watches "group_12".
            int groupId = group.getId();
            GameStateRepository groupSync = categoryViewModel.gameStateRepository;
            groupSync.getClass();
            // watch the stored state of this group and update the item when it changes
            Flow storedValue = groupSync.store.observeValue("group_" + groupId);
            FlowSupplier flowSupplier = new FlowSupplier(storedValue, 6);
            LiveData liveData = BindingAdapters.toLiveData(new FlowSupplier(flowSupplier, 10));
            LifecycleOwner lifecycleOwner = categoryViewHolder.binding.getLifecycleOwner();
            Intrinsics.checkNotNull(lifecycleOwner);
            // removeObservers with this lifecycle owner detaches what that owner registered on the
            // old LiveData, so a recycled card no longer reacts to the previous group.
            if (categoryViewHolder.observedState != null) {
                categoryViewHolder.observedState.removeObservers(lifecycleOwner);
            }
            categoryViewHolder.observedState = liveData;
            liveData.observe(lifecycleOwner, new CallbackObserver(15, new ActionHandler(15, photoItemBaseBinding3, group)));
            // Applies the new binding values now rather than on the next frame, so a recycled card
            // does not briefly show the old group.
            photoItemBaseBinding3.executePendingBindings();
            return;
        }
        // 8 is GONE: the -1 row keeps its template hidden and shows no ad content.
        if (getItemViewType(i) == -1) {
            ((TemplateView) ((ListAdViewHolder) viewHolder).binding.templateView).setVisibility(8);
            return;
        }
        ItemKey itemKey;
        // Remaining rows get a fixed house ad; the flag picks which of two ads is shown, and both
        // read their images from bundled assets through file URIs.
        if (AppGlobals.promoteCrossStitch) {
            itemKey = new ItemKey();
            itemKey.tag = "Install Now";
            itemKey.name = "Cross Stitch Book";
            itemKey.description = "Cross stitch your own photo.";
            itemKey.label = "file:///android_asset/ad/ad1.jpg";
            itemKey.category = "file:///android_asset/ad/ad1_icon.png";
            itemKey.weight = 4.5f;
            itemKey.key = "com.example.crossstitch";
        } else {
            itemKey = new ItemKey();
            itemKey.tag = "Install Now";
            itemKey.name = "Coloring Book 2023";
            itemKey.description = "Bring colors to your life.";
            itemKey.label = "file:///android_asset/ad/ad2.jpg";
            itemKey.category = "file:///android_asset/ad/ad2_icon.png";
            itemKey.weight = 4.5f;
            itemKey.key = "com.example.coloring.book";
        }
        ((MyNativeAdView) ((AdViewHolder) viewHolder).binding.root).bindAd(itemKey);
    }

    @Override
    public final int getItemViewType(int i) {
        // Ids of 0 or more all map to TYPE_CATEGORY (0), while a negative id is itself the view
        // type, so -1 and -2 reach onCreateViewHolder unchanged.
        return ((Group) getItem(i)).getId() >= 0 ? CategoryViewHolder.TYPE_CATEGORY : ((Group) getItem(i)).getId();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only checks that the argument is non-null; a null view throws and nothing else is set
        // up.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
