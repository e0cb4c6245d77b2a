/*
 * Recycler view holder that pairs a color ball view with a three-argument click callback; the
 * constructor rejects a null callback, reported under the name itemClick, before storing either
 * value.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.ui.view.ColorBallView;
import kotlin.jvm.internal.Intrinsics;

public final class ColorBallViewHolder extends RecyclerView.ViewHolder {
    public final ColorBallView ballView;
    public final kotlin.jvm.functions.Function3 clickListener;

    public ColorBallViewHolder(ColorBallView ballView, kotlin.jvm.functions.Function3 clickListener) {
        super(ballView);
        Intrinsics.checkNotNullParameter(clickListener, "itemClick");
        this.ballView = ballView;
        this.clickListener = clickListener;
    }

}
