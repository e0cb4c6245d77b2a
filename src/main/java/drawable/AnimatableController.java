/*
 * Starts and stops a wrapped Animatable through the BridgeBase start2 and stop2 hooks. The fixed
 * type chooses, on each call, whether it is invoked as a plain Animatable or cast to
 * VectorAnimatable.
 */
package drawable;

import android.graphics.drawable.Animatable;

import vector.VectorAnimatable;

public final class AnimatableController extends BridgeBase {
    // 0 drives the animatable directly; any other value drives it as a vector animation.
    public final int type;
    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int type) {
        this.type = type;
        this.animatable = animatable;
    }

    @Override
    public void start2() {
        switch (this.type) {
            case 0:
                this.animatable.start();
                break;
            // Any nonzero type needs the animatable to be a VectorAnimatable, or the cast throws
            // ClassCastException.
            default:
                ((VectorAnimatable) this.animatable).start();
        }
    }

    @Override
    public void stop2() {
        switch (this.type) {
            case 0:
                this.animatable.stop();
                break;
            default:
                ((VectorAnimatable) this.animatable).stop();
        }
    }
}
