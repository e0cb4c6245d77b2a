/*
 * Holds one animation segment: a start and end value, the frame range they span, and either one
 * interpolator or separate x and y interpolators. The progress getters turn frames into a fraction
 * by dividing by composition.m minus composition.l, and they cache the result so each division
 * runs once. A keyframe without a composition always covers the range 0 to 1. One with none of the
 * three interpolators reports itself as static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final t5.j_2 composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;


    public float startValueCache = -3.9876458E06F;
    public float endValueCache = -3.9876458E06F;
    public int startColorCache = 784923401;
    public int endColorCache = 784923401;

    /**
     * Float.MIN_VALUE marks a progress value as not yet computed; both getters test for it before
     * computing.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Constant keyframe: start and end are the same object, there is no composition, so progress
     * is 0 to 1, and there are no interpolators, so isStatic returns true.
     */
    public Keyframe(Object startValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        interpolator = null;
        xInterpolator = yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Single-interpolator keyframe; a null endFrame makes getEndProgress return 1.
     */
    public Keyframe(t5.j_2 composition, Object startValue,
                    Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with separate x and y interpolators; endFrame starts null, so end progress is 1
     * unless endFrame is set before the first getEndProgress call.
     */
    public Keyframe(t5.j_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    /**
     * PointF keyframe that carries both the single interpolator and the x and y pair.
     */
    public Keyframe(t5.j_2 composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds two a6.c_2 values with no composition and no interpolators, so progress is 0 to 1 and
     * isStatic is true.
     */
    public Keyframe(a6.c_2 startValue, a6.c_2 endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Example: with composition.l 0, composition.m 100, startFrame 20 and endFrame 50, start
     * progress is 0.2, the ratio is 30/100 = 0.3, and end progress is 0.5. The value is cached, so
     * a later change to endFrame is not reflected.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame yields progress 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float endValueFrames = endFrame - startFrame;
                // If composition.m equals composition.l, float division gives Infinity or NaN
                // rather than throwing.
                float frameRatio = endValueFrames / (composition.m - composition.l);
                endProgress = startProgress + frameRatio;
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: with composition.l 10, composition.m 110 and startFrame 60, the result is
            // 50/100 = 0.5.
            startProgress = (startFrame - composition.l) / (composition.m - composition.l);
        }
        return startProgress;
    }

    /**
     * True when all three interpolators are null, as with the constant and the a6.c_2
     * constructors, or when the other constructors receive nulls.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
