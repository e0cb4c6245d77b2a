// Compile-only stand-in for Lottie's LottieDrawable (library case 0 of AnimatorUpdateDispatcher; app/animation).
package app.anim;

/** updateMode, rootLayer, progressAnimator, invalidateSelf. */
public abstract class JsonAnimation {
    public UpdateMode updateMode;
    public Layer rootLayer;
    public Progress progressAnimator;

    public abstract void invalidateSelf();

    /** The root layer. */
    public abstract static class Layer {
        public abstract void setProgress(float progress);
    }

    /** The progress animator. */
    public abstract static class Progress {
        public abstract float currentValue();
    }
}
