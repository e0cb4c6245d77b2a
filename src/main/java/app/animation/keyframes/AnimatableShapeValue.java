/*
 * Keyframe holder whose content is a ColorContent built over the inherited values list. Its
 * constructor hands both arguments straight to KeyframeBase.
 */
package app.animation.keyframes;

import app.animation.base.KeyframeBase;
import app.animation.content.ColorContent;
import app.animation.content.ValueContent;

import java.util.List;

public final class AnimatableShapeValue extends KeyframeBase {
    @Override // app.animation.base.KeyframeBase
    public final ValueContent createContent() {
        // The raw List cast passes the inherited values field, whatever it holds, to ColorContent.
        // Callers such as AnimatableSplitDimensionPathValue depend on the result being a
        // ColorContent.
        return new ColorContent((List) this.values);
    }

    public AnimatableShapeValue(Object obj, int i) {
        super(obj, i);
    }
}
