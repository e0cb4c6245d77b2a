// Compile-only stand-in for AnimatedVectorDrawableCompat as AppCompat's transition sees it (library only).
package vector;

import android.graphics.drawable.Animatable;

/** An animated vector drawable. */
public interface VectorAnimatable extends Animatable {
}
