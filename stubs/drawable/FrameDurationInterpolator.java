// Stands in for AppCompat's animation-drawable frame interpolator (library only; AnimationDrawableAnimator).
package drawable;

import android.animation.TimeInterpolator;

/** Maps elapsed time to the frame index fraction, each frame lasting its own duration. */
public class FrameDurationInterpolator implements TimeInterpolator {
    public int[] durations;
    public int frameCount;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        int elapsed = (int) (input * totalDuration + 0.5f);
        int i = 0;
        while (i < frameCount && elapsed >= durations[i]) {
            elapsed -= durations[i];
            i++;
        }
        float inFrame = i < frameCount && durations[i] > 0 ? elapsed / (float) durations[i] : 0f;
        return frameCount == 0 ? 0f : (i + inFrame) / frameCount;
    }
}
