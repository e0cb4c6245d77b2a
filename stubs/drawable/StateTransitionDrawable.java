// Compile-only stand-in for AppCompat's AnimatedStateListDrawableCompat (library only; ContainerDrawableState).
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.DrawableContainer;

/** A drawable container built from a shared state. */
public class StateTransitionDrawable extends DrawableContainer {
    public final ContainerDrawableState state;

    public StateTransitionDrawable(ContainerDrawableState state, Resources res) {
        this.state = state;
    }
}
