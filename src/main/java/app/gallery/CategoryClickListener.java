package app.gallery;

import android.view.View;

import com.dradenex.coloring.crossstitch.model.Group;

/** A tap on a group card: the card, its cover image and the group. */
public interface CategoryClickListener {
    /**
     * view is the tapped card and imageView its cover.
     */
    void onGroupClick(View view, View imageView, Group group);
}
