/*
 * Concrete target for one ImageView. Equality and hash code follow the wrapped view, so two
 * targets on the same view act as the same map key.
 */
package app.target;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewTarget extends AnimatedDrawableTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageViewTarget))
            return false;
        return Intrinsics.areEqual(this.view, ((ImageViewTarget) other).view);

    }

    public final int hashCode() {
        return this.view.hashCode();
    }
}
