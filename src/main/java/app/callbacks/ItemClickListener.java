/*
 * A single click listener class shared by four item views. type decides how holder and item are
 * cast, and which three-argument callback on the holder receives (view, item, position). Type 0
 * uses ColorBallViewHolder with KeyboardItem. Type 1 uses PictureViewHolder with Picture. Type 2
 * uses CallbackHolder with Picture. Any other type uses FilterViewHolder with FilterItem. position
 * is fixed when the listener is built, so a listener must be recreated if the item moves.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.dradenex.coloring.crossstitch.model.Picture;

import app.export.FilterItem;
import app.export.FilterViewHolder;
import app.gallery.PictureViewHolder;
import app.ui.picklist.CallbackHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object item;
    public final int position;

    /**
     * The argument order (holder, item, position, type) differs from the field order. Callers must
     * pass the type last.
     */
    public ItemClickListener(Object holder, Object item, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        int position = this.position;
        Object item = this.item;
        Object holder = this.holder;
        // If type does not match the runtime classes of holder and item, the cast throws
        // ClassCastException on click.
        switch (i) {
            case 0:
                ColorBallViewHolder colorBallViewHolder = (ColorBallViewHolder) holder;
                KeyboardItem keyboardItem = (KeyboardItem) item;
                Intrinsics.checkNotNullParameter(colorBallViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(keyboardItem, "$item");
                // A null view throws NullPointerException here, so the callback is never invoked.
                Intrinsics.checkNotNull(view);
                colorBallViewHolder.clickListener.invoke(view, keyboardItem, Integer.valueOf(position));
                return;
            case 1:
                PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
                Picture picture = (Picture) item;
                int pictureType = PictureViewHolder.TYPE_PICTURE;
                Intrinsics.checkNotNullParameter(pictureViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(picture, "$item");
                Intrinsics.checkNotNull(view);
                pictureViewHolder.itemClick.invoke(view, picture, Integer.valueOf(position));
                return;
            case 2:
                CallbackHolder callbackHolder = (CallbackHolder) holder;
                Picture picture2 = (Picture) item;
                // This branch null-checks only the holder and the view, not the picture.
                Intrinsics.checkNotNullParameter(callbackHolder, "this$0");
                Function3 function3 = callbackHolder.itemClickCallback;
                Intrinsics.checkNotNull(view);
                function3.invoke(view, picture2, Integer.valueOf(position));
                return;
            // Any type other than 0, 1 or 2 lands here, including negative values.
            default:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                FilterItem filterItem = (FilterItem) item;
                int defaultType = FilterViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(filterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(filterItem, "$item");
                Log.d("Knitting", "itemView==========setOnClickListener==========");
                Intrinsics.checkNotNull(view);
                filterViewHolder.itemClick.invoke(view, filterItem, Integer.valueOf(position));
                return;
        }
    }
}
