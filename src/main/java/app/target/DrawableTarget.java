/*
 * Receives the drawables to show for clearing, placeholder and error states.
 */
package app.target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void clearDrawable(Drawable drawable);

    void setPlaceholderDrawable(Drawable drawable);


    void setErrorDrawable(Drawable drawable);
}
