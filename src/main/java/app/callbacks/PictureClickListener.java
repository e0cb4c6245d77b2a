package app.callbacks;

import android.view.View;

import app.gallery.PictureViewHolder;
import com.dradenex.coloring.crossstitch.model.Picture;

/** A tap on a picture of the picture grid: hands the view, the picture and its position to the row's callback. */
public final class PictureClickListener implements View.OnClickListener {
    public final PictureViewHolder holder;
    public final Picture picture;
    public final int position;
    public final int kind;

    public PictureClickListener(PictureViewHolder holder, Picture picture, int position, int kind) {
        this.holder = holder;
        this.picture = picture;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Uses the position captured when the row was bound. A row moved since binding reports its
        // old position.
        holder.itemClick.invoke(view, picture, position);
    }
}
