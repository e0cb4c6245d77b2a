// Compile-only stand-in for Lottie's BaseAnimatableValue (app/animation, a Lottie copy the app does not use).
package app.animation.base;

import java.util.List;

import app.animation.content.ValueContent;

/** Keyframed values. */
public abstract class KeyframeBase implements app.animation.keyframes.AnimatableValue {
    public final Object values;

    protected KeyframeBase(Object values, int kind) {
        this.values = values;
    }

    @Override
    public List getKeyframes() {
        return (List) values;
    }

    @Override
    public boolean isStatic() {
        // Always false; Lottie checks the keyframes.
        return false;
    }

    @Override
    public abstract ValueContent createContent();
}
