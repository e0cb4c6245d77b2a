// Compile-only stand-in for Material's indicator animation state (library case 0 of MultiAnimatorListener).
package app.animation.listener;

/** The cycle's positions and its colour index. */
public abstract class LoopFrame {
    public float start;
    public float end;
    public float offset;
    public float savedStart;
    public float savedEnd;
    public float savedOffset;
    public int index;
    public int[] values;
    public boolean showIndicator;

    public abstract void selectIndex(int index);
}
