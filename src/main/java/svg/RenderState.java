/*
 * Holds the fill and stroke paints, their paint specs, the style and the flags used while drawing.
 * The copy constructor makes an independent copy, so a child state can change paints or style
 * without affecting the state it was copied from.
 */
package svg;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Holds the renderer state. Allows for it to be pushed/popped as we descend&#38;ascend the DOM tree.
 *
 */
public final class RenderState {
    public StyleSpec style;
    public final Paint fillPaint;
    public PaintSpec fillSpec;
    public final Paint strokePaint;
    public PaintSpec strokeSpec;
    public boolean hasStyle;
    public boolean antiAlias;
    public boolean visible;

    public RenderState() {
        this.fillPaint = new Paint();
        // anti-alias, linear text and subpixel text
        this.fillPaint.setFlags(193);
        // Hinting 0 is Paint.HINTING_OFF. Both paints get the same setup and differ only in their
        // style.
        this.fillPaint.setHinting(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = Typeface.DEFAULT;
        this.fillPaint.setTypeface(typeface);
        this.strokePaint = new Paint();
        this.strokePaint.setFlags(193);
        this.strokePaint.setHinting(0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(typeface);
        // In a fresh state, visible, hasStyle and antiAlias are false and both specs are null.
        this.style = StyleSpec.createDefault();
    }

    public RenderState(RenderState other) {
        this.visible = other.visible;
        this.hasStyle = other.hasStyle;
        // The paints are copied, not shared, so later edits to this state leave the paints of
        // other unchanged.
        this.fillPaint = new Paint(other.fillPaint);
        this.strokePaint = new Paint(other.strokePaint);
        // A null spec stays null in the copy.
        if (other.fillSpec != null) {
            this.fillSpec = new PaintSpec(other.fillSpec);
        }

        if (other.strokeSpec != null) {
            this.strokeSpec = new PaintSpec(other.strokeSpec);
        }

        this.antiAlias = other.antiAlias;
        try {
            this.style = (StyleSpec)other.style.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            this.style = StyleSpec.createDefault();
        }
    }
}
