/*
 * Holds the animated pieces of a text layer: an owner, a general AnimatableValue, two
 * KeyframeValueList tracks and five AnimatableShapeValue tracks. All of these are public and final
 * and are fixed at construction. As an AnimationFactory it implements createAnimation, but the
 * shown body builds nothing from its arguments.
 */
package app.animation.keyframes;

import app.animation.model.AnimationFactory;
import app.anim.AnimationComposition;
import app.anim.JsonAnimation;
import app.animation.options.AnimationOptions;
import app.sync2.Animation;
import ui.handlers.Owner;

public final class AnimatableTextProperties implements AnimationFactory {
    public boolean enabled = false;
    public final Owner owner;
    public final AnimatableValue animatableValue;
    public final KeyframeValueList positionKeyframes;
    public final AnimatableShapeValue scaleKeyframes;
    public final KeyframeValueList rotationKeyframes;
    public final AnimatableShapeValue opacityKeyframes;
    public final AnimatableShapeValue anchorKeyframes;
    public final AnimatableShapeValue fillKeyframes;
    public final AnimatableShapeValue strokeKeyframes;

    public AnimatableTextProperties() {
        // The no-argument form leaves every track and the owner null, so readers of these fields
        // must handle null.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // app.animation.model.AnimationFactory
    public final Animation createAnimation(JsonAnimation jsonAnimation, AnimationComposition animationComposition, AnimationOptions animationOptions) {
        return null;
    }

    /**
     * Arguments are positional and several share a type, so swapped tracks compile silently. The
     * two KeyframeValueList parameters go to position and then rotation. The five
     * AnimatableShapeValue parameters go in order to scale, opacity, anchor, fill and stroke.
     */
    public AnimatableTextProperties(Owner owner, AnimatableValue animatableValue, KeyframeValueList keyframeValueList, AnimatableShapeValue animatableShapeValue, KeyframeValueList keyframeValueList2, AnimatableShapeValue animatableShapeValue2, AnimatableShapeValue animatableShapeValue3, AnimatableShapeValue animatableShapeValue4, AnimatableShapeValue animatableShapeValue5) {
        this.owner = owner;
        this.animatableValue = animatableValue;
        this.positionKeyframes = keyframeValueList;
        this.scaleKeyframes = animatableShapeValue;
        this.rotationKeyframes = keyframeValueList2;
        this.opacityKeyframes = animatableShapeValue2;
        this.anchorKeyframes = animatableShapeValue3;
        this.fillKeyframes = animatableShapeValue4;
        this.strokeKeyframes = animatableShapeValue5;
    }
}
