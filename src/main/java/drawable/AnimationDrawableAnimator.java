/*
 * Plays an AnimationDrawable's frames with an ObjectAnimator that sweeps the drawable's
 * currentIndex property from first to last frame, or from last to first, over the sum of all frame
 * durations. Per-frame timings are handed to a FrameDurationInterpolator, and the BridgeBase hooks
 * map to start, cancel and reverse on that animator.
 */
package drawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import animation.ObjectAnimatorHelper;

public final class AnimationDrawableAnimator extends BridgeBase {
    public final boolean reversed;
    public final ObjectAnimator animator;

    public AnimationDrawableAnimator(AnimationDrawable ad, boolean reverseValue, boolean reversed) {
        // With four frames, last is 3, so forward runs from 0 to 3 and reverseValue runs from 3 to
        // 0.
        int last = ad.getNumberOfFrames() - 1;
        int from = reverseValue ? last : 0;
        int to = reverseValue ? 0 : last;
        FrameDurationInterpolator interpolator = new FrameDurationInterpolator();
        int numberOfFrames = ad.getNumberOfFrames();
        interpolator.frameCount = numberOfFrames;
        if (interpolator.durations == null || interpolator.durations.length < numberOfFrames) {
            interpolator.durations = new int[numberOfFrames];
        }
        int[] durations = interpolator.durations;
        int totalDuration = 0;

        for (int i = 0; i < numberOfFrames; ++i) {
            // Durations are stored in playback order, so in reverse durations[0] holds the last
            // frame's duration.
            int duration = ad.getDuration(reverseValue ? numberOfFrames - i - 1 : i);
            durations[i] = duration;
            totalDuration += duration;
        }
        interpolator.totalDuration = totalDuration;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(ad, "currentIndex", new int[]{from, to});
        ObjectAnimatorHelper.setAutoCancel(objectAnimator, true);
        objectAnimator.setDuration(interpolator.totalDuration);
        objectAnimator.setInterpolator(interpolator);

        this.reversed = reversed;
        this.animator = objectAnimator;
    }

    @Override
    public boolean isEnabled() {
        // Reports the reversed constructor flag, which is separate from reverseValue, the flag
        // that set the sweep direction.
        return this.reversed;
    }

    @Override
    public void reverse() {
        this.animator.reverse();
    }

    @Override
    public void start2() {
        this.animator.start();
    }

    @Override
    public void stop2() {
        this.animator.cancel();
    }
}
