// Stand-in for BannerViewPager's page adapter, under its R8 name (BannerViewPager is not served here).
package we;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The banner's pages: one empty page per data item unless a subclass binds more. */
public class a_2 extends RecyclerView.Adapter<b_2> {
    public final List<Object> data = new ArrayList<>();

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = new View(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new b_2(page);
    }

    @Override
    public void onBindViewHolder(b_2 holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
