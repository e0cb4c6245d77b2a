/*
 * Opens the picture list for a tapped group and passes along where the tap happened. kind selects
 * the owner: 0 is a CategoryActivity, 1 is a CategoryFragment, and any other value is a
 * HomeFragment. The owner is used only to reach a WindowManager for the window size. Each branch
 * puts the group id, the cover path, the tapped view's window position, a width and height, and
 * the window width and height into the Intent extras, then starts PictureListActivity from the
 * view's context.
 */
package app.share;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.gallery.CategoryClickListener;
import com.dradenex.coloring.crossstitch.activity.CategoryActivity;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryFragment;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GroupClickListener implements CategoryClickListener {
    /**
     * Decides how target is cast, and whether the width and height come from the image view (kinds
     * 0 and 1) or from the clicked view (all other kinds).
     */
    public final int kind;
    public final Object target;

    public GroupClickListener(Object fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public void onGroupClick(View view, View imageView, Group group) {
        switch (this.kind) {
            case 0:
                // Each argument is null-checked first, so a null view, image view or group throws
                // before any Intent is built.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Intrinsics.checkNotNullParameter(group, "item");
                int[] location = new int[2];
                // getLocationInWindow fills [x, y] relative to the window, so index 1 is the top
                // and index 0 the left. For example, a view at x 40, y 300 yields top 300 and left
                // 40.
                view.getLocationInWindow(location);
                int top = location[1];
                int left = location[0];
                // This branch takes its width and height from the image view, not from the clicked
                // view.
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                Intent intent = new Intent(view.getContext(), PictureListActivity.class);
                intent.putExtra("id", group.getId());
                intent.putExtra("cover", group.coverPath());
                intent.putExtra("top", top);
                intent.putExtra("width", width);
                intent.putExtra("left", left);
                intent.putExtra("height", height);
                Point point = new Point();
                // From API 30 the window size comes from the bounds of the current window metrics.
                // Older versions fill the point from the default display instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    point.x = ((CategoryActivity)target).getWindowManager().getCurrentWindowMetrics().getBounds().width();
                    point.y = ((CategoryActivity)target).getWindowManager().getCurrentWindowMetrics().getBounds().height();
                } else { ((CategoryActivity)target).getWindowManager().getDefaultDisplay().getSize(point); }
                int x = point.x;
                int y = point.y;
                intent.putExtra("winWidth", x);
                intent.putExtra("winHeight", y);
                // No options bundle is passed; the start position and sizes reach the next screen
                // only as extras.
                ContextCompat.startActivity(view.getContext(), intent, null);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(imageView, "imgView");
                Intrinsics.checkNotNullParameter(group, "item");
                int[] start = new int[2];
                view.getLocationInWindow(start);
                int top1 = start[1];
                int left1 = start[0];
                int width1 = imageView.getWidth();
                int height1 = imageView.getHeight();

                Intent intent1 = new Intent(view.getContext(), PictureListActivity.class);
                intent1.putExtra("id", group.getId());
                intent1.putExtra("cover", group.coverPath());
                intent1.putExtra("top", top1);
                intent1.putExtra("width", width1);
                intent1.putExtra("left", left1);
                intent1.putExtra("height", height1);
                Point point1 = new Point();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The fragment must be attached here, because requireActivity throws
                    // IllegalStateException when the fragment has no activity.
                    point1.x = ((CategoryFragment)target).requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
                    point1.y = ((CategoryFragment)target).requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().height();
                } else {
                    ((CategoryFragment)target).requireActivity().getWindowManager().getDefaultDisplay().getSize(point1);
                }
                int x1 = point1.x;
                int y1 = point1.y;
                intent1.putExtra("winWidth", x1);
                intent1.putExtra("winHeight", y1);
                ContextCompat.startActivity(view.getContext(), intent1, null);
                break;
            // Any kind other than 0 or 1 arrives here and is treated as a HomeFragment.
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Intrinsics.checkNotNullParameter(group, "item");
                int[] location1 = new int[2];
                view.getLocationInWindow(location1);
                int top2 = location1[1];
                int left2 = location1[0];
                // Unlike the other branches, the width and height come from the clicked view
                // itself, so imageView is only null-checked.
                int width2 = view.getWidth();
                int height2 = view.getHeight();
                Intent intent2 = new Intent(view.getContext(), PictureListActivity.class);
                intent2.putExtra("id", group.getId());
                intent2.putExtra("cover", group.coverPath());
                intent2.putExtra("top", top2);
                intent2.putExtra("width", width2);
                intent2.putExtra("left", left2);
                intent2.putExtra("height", height2);
                Point point2 = new Point();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // As in kind 1, the fragment must be attached for requireActivity to return.
                    point2.x = ((HomeFragment)target).requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
                    point2.y = ((HomeFragment)target).requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().height();
                } else { ((HomeFragment)target).requireActivity().getWindowManager().getDefaultDisplay().getSize(point2); }
                int x2 = point2.x;
                int y2 = point2.y;

                intent2.putExtra("winWidth", x2);
                intent2.putExtra("winHeight", y2);
                ContextCompat.startActivity(view.getContext(), intent2, null);
                break;
        }
    }


}
