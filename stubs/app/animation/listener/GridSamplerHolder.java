// Compile-only stand-in for Material's indeterminate progress animator delegate (library case 0 of MultiAnimatorListener).
package app.animation.listener;

/** repeatCount, restartRequested, applyProgress. */
public abstract class GridSamplerHolder {
    public float repeatCount;
    public boolean restartRequested;

    public abstract void applyProgress(float fraction, LoopFrame frame, boolean repeat);
}
