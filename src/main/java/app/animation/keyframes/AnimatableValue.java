/*
 * Common contract for animatable values: build content, list keyframes, report whether static.
 */
package app.animation.keyframes;

import java.util.List;

import app.animation.content.ValueContent;

public interface AnimatableValue {
    ValueContent createContent();

    List getKeyframes();

    boolean isStatic();
}
