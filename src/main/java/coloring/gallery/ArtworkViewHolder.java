/*
 * Row holder for the artwork grid. It looks up the row's avatar, name, like count, stitch count,
 * info group and image views once, when the holder is created. It also builds a small circular
 * progress drawable sized from dp values through the adapter's context, and gives the adapter's
 * two like icons the same fixed square bounds.
 */
package coloring.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import util.CommonUtils;

public final class ArtworkViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView nameView;
    public final ImageView image;
    public final TextView likesView;
    public final TextView stitchView;
    public final ViewGroup infoView;
    public final CircularProgressDrawable loadingDrawable;

    public ArtworkViewHolder(ArtworkAdapter adapter, View view) {
        super(view);
        // The image lookup is stored as returned, while every other lookup is passed to
        // checkNotNullExpressionValue first.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        this.image = imageView;
        View viewFindViewById = view.findViewById(R.id.userAvatar);
        CommonUtils.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.avatar = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.userName);
        CommonUtils.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.likes_view);
        CommonUtils.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.likesView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.stitch_view);
        CommonUtils.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.stitchView = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.userInfo_view);
        CommonUtils.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.infoView = (ViewGroup) viewFindViewById5;
        CircularProgressDrawable drawable = new CircularProgressDrawable(adapter.context);
        this.loadingDrawable = drawable;
        int[] colors = {-7829368};
        // Each setter is followed by invalidateSelf so the drawable redraws with the new value.
        drawable.setColorSchemeColors(colors);
        drawable.invalidateSelf();
        Context context = adapter.context;
        float strokeWidth = CommonUtils.dpToPx(2.0f, context);
        drawable.setStrokeWidth(strokeWidth);
        drawable.invalidateSelf();
        // The radius is half the converted 16dp value using integer division, so a converted 44
        // gives 22 and 45 also gives 22.
        drawable.setCenterRadius(CommonUtils.dpToPx(16.0f, context) / 2);
        drawable.invalidateSelf();
        // A Drawable draws into its bounds, so the spinner gets its own 24dp square size here.
        drawable.setBounds(0, 0, CommonUtils.dpToPx(24.0f, context), CommonUtils.dpToPx(24.0f, context));
        // The like icons belong to the adapter and are shared by every holder, so each new holder
        // sets the same bounds on them again; a null icon is skipped.
        Drawable avatarPlaceholder = adapter.likeIcon;
        if (avatarPlaceholder != null) {
            avatarPlaceholder.setBounds(0, 0, CommonUtils.dpToPx(24.0f, context), CommonUtils.dpToPx(24.0f, context));
        }
        Drawable infoPlaceholder = adapter.likedIcon;
        if (infoPlaceholder != null) {
            infoPlaceholder.setBounds(0, 0, CommonUtils.dpToPx(24.0f, context), CommonUtils.dpToPx(24.0f, context));
        }
    }
}
