/*
 * Forwards a click on a saved-picture row to one of the holder's two callbacks, passing the
 * clicked view, the item and the position captured when the row was bound. MyPicAdapter creates
 * two of these on each bind: action 0 for the primary click and action 1 for the secondary one.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.items.GalleryItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final MyPicViewHolder holder;
    public final GalleryItem item;
    public final int position;

    public ItemClickListener(MyPicViewHolder holder, GalleryItem item, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both branches check the captured holder and item and require a non-null view, so a null
        // view throws before any callback runs.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                MyPicViewHolder myPicViewHolder = this.holder;
                GalleryItem galleryItem = this.item;
                Intrinsics.checkNotNull(view);
                myPicViewHolder.itemClick.invoke(view, galleryItem, Integer.valueOf(this.position));
                break;
            // Every action other than 0 goes to itemMoreClick, so 1 and any other value behave the
            // same.
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                MyPicViewHolder myPicViewHolder2 = this.holder;
                GalleryItem galleryItem2 = this.item;
                Intrinsics.checkNotNull(view);
                myPicViewHolder2.itemMoreClick.invoke(view, galleryItem2, Integer.valueOf(this.position));
                break;
        }
    }
}
