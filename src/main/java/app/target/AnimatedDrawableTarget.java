/*
 * Keeps an Animatable drawable in an ImageView started or stopped in step with a lifecycle.
 * onStart and onStop flip the shared running flag and call updateAnimation. Every drawable passed
 * in through the DrawableTarget methods goes through setDrawable, which stops the outgoing
 * drawable before installing the new one. The view is reached by casting this to ImageViewTarget,
 * so any other concrete subclass fails with ClassCastException.
 */
package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatedDrawableTarget implements DefaultLifecycleObserver, DrawableTarget {

    /**
     * False until onStart, so a drawable set before the owner starts is stopped rather than
     * started.
     */
    public boolean running;

    /**
     * @see DrawableTarget#clearDrawable(Drawable)
     */
    @Override
    public final void clearDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    /**
     * @see DrawableTarget#setErrorDrawable(Drawable)
     */
    @Override
    public final void setErrorDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    /**
     * @see DrawableTarget#setPlaceholderDrawable(Drawable)
     */
    @Override
    public final void setPlaceholderDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    /**
     * onCreate and onResume only reject a null owner; onPause and onDestroy do nothing.
     */
    @Override public final void onCreate(LifecycleOwner owner) { Intrinsics.checkNotNullParameter(owner, "owner"); }

    @Override public final void onResume(LifecycleOwner owner) { Intrinsics.checkNotNullParameter(owner, "owner"); }

    @Override public final void onPause(LifecycleOwner owner) { }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // onStop clears running and stops the current animation. onStart sets it and restarts the animation.
        running = false;
        updateAnimation();
    }

    @Override public final void onDestroy(LifecycleOwner owner) { }

    @Override
    public final void onStart(LifecycleOwner owner) {
        running = true;
        updateAnimation();
    }

    public final void updateAnimation() {
        Drawable drawable = ((ImageViewTarget)this).view.getDrawable();
        // A null or non-animatable drawable fails instanceof, so there is nothing to start or
        // stop.
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (running) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void  setDrawable(Drawable drawable) {
        ImageView view = ((ImageViewTarget)this).view;
        Drawable current = view.getDrawable();
        Animatable curAnimatable = current instanceof Animatable ? (Animatable) current : null;
        if (curAnimatable != null) {
            curAnimatable.stop();
        }
        view.setImageDrawable(drawable);
        updateAnimation();
    }
}
