/*
 * Inflates the share-video screen and looks up its toolbar, video preview, play button, share list
 * and banner container once, so the activity reads them as fields instead of repeating lookups.
 * getRoot returns the coordinator layout that the inflated root is cast to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

/** View binding of share_video_activity_layout: the video, its play button, the share targets, the banner slot. */
public final class ShareVideoActivityLayoutBinding {
    public final CoordinatorLayout main_content;
    public final Toolbar tool_bar;
    public final VideoView preview;
    public final ImageView play;
    public final RecyclerView listView;
    public final FrameLayout adViewContainer;

    private ShareVideoActivityLayoutBinding(View root) {
        // The layout's root element must be a CoordinatorLayout, or this cast throws.
        main_content = (CoordinatorLayout) root;
        tool_bar = root.findViewById(R.id.tool_bar);
        preview = root.findViewById(R.id.preview);
        play = root.findViewById(R.id.play);
        listView = root.findViewById(R.id.list_view);
        adViewContainer = root.findViewById(R.id.ad_view_container);
    }

    public CoordinatorLayout getRoot() {
        return main_content;
    }

    public static ShareVideoActivityLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container; the caller attaches
        // the returned root itself.
        return new ShareVideoActivityLayoutBinding(inflater.inflate(R.layout.share_video_activity_layout, null, false));
    }
}
