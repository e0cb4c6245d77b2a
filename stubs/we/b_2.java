// Stand-in for BannerViewPager's page view holder, under its R8 name (BannerViewPager is not served here).
package we;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one banner page's view. */
public class b_2 extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
    }
}
