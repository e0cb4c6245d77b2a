/*
 * List adapter for share targets. onCreateViewHolder inflates share_media_item and wraps its views
 * in a ViewBindingHolder. onBindViewHolder fills a row from a ShareItem and routes taps on the row
 * to the onItemClick callback given at construction. DiffCallback(2) does the list diffing.
 */
package app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingHolder;
import app.model.ShareItem;
import app.ui2.DiffCallback;
import androidx.viewbinding.ViewBindings;
import com.dradenex.coloring.crossstitch.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOptionsPresenter extends ListAdapter {
    public final kotlin.jvm.functions.Function1 onItemClick;
    public ShareOptionsPresenter(kotlin.jvm.functions.Function1 onItemClick) {
        super(new DiffCallback(2));
        this.onItemClick=onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareItem item = (ShareItem)this.getItem(position);
        ShareMediaViewHolder mediaHolder = ((ShareMediaViewHolder)holder);
        Intrinsics.checkNotNull(item);
        // The binding's slots follow onCreateViewHolder: secondView is the icon, thirdView is the
        // root row and fourthView is the label.
        ViewBindingHolder binding=mediaHolder.binding;
            ((ImageView) binding.secondView).setImageDrawable(item.icon);
                int background = item.backgroundRes;
        // A zero resource clears the background, so a recycled row does not keep the previous
        // item's background.
        if(background!=0) ((ImageView) binding.secondView).setBackgroundResource(background);
        else ((ImageView) binding.secondView).setBackgroundResource(0);
            ((TextView) binding.fourthView).setText(item.label);
            ((LinearLayout) binding.thirdView).setOnClickListener(v -> mediaHolder.onItemClick.invoke(item));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String label;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_media_item, parent, false);
        int id;
        // id records which lookup ran last, so the error names the missing view. If the icon is
        // found but textView is not, the message names R.id.textView.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.icon);
        if (icon!=null) {
            LinearLayout root = (LinearLayout)view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView);
            if (textView != null) {
                // The root LinearLayout fills both the first and third slots; the final 9 is
                // passed as it is.
                ViewBindingHolder binding = new ViewBindingHolder(root, icon, root, textView, 9);
                return new ShareMediaViewHolder(binding, this.onItemClick);
            }
        }
        label = "Missing required view with ID: ";
        throw new NullPointerException(label.concat(view.getResources().getResourceName(id)));
    }
}
