/*
 * A seek bar that picks an HSV value (brightness) from 0 to 100, drawn over a track that fades
 * from the brightest version of the current color to black. setColor and setProgressByColor both
 * convert a packed color into the shared hsv array, move the thumb and rebuild the gradient track.
 * setColor also pushes the color to a linked hue slider. onSizeChanged rebuilds the track from
 * whatever hsv already holds, so the gradient stays correct after a resize.
 */
package com.dradenex.coloring.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import listeners.IndexedListener;

public class ColorValueSlider extends DiscreteSeekBar {

    public int color;
    /**
     * Holds hue, saturation and value for the color last passed in; onSizeChanged reads it, so it
     * must hold the current color before a resize.
     */
    public final float[] hsv = new float[3];
    public ColorHueSlider hueSlider;

    public ColorValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Progress is inverted against value: 0 is full brightness at the left and 100 is black at
        // the right.
        setMax(100);

        setOnProgressChangeListener(new IndexedListener(this, 17));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Take the old track's bounds now, because the new ShapeDrawable starts with empty bounds
        // and needs them applied after setTrackDrawable.
        Rect bounds = getTrackDrawable().getBounds();

        int color = Color.HSVToColor(255, hsv);
        int firstColor;

        // When red, green and blue are equal, hue carries no meaning, so the gradient starts from
        // white instead.
        if(Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)){
            firstColor = Color.WHITE;
        }else{
            float saturation = hsv[1];
            float value = hsv[2];

            // Forcing value to 1 gives the brightest color for this hue and saturation; value is
            // then restored so hsv still describes the real color.
            hsv[2] = 1f;                        // value not brightness
            firstColor = Color.HSVToColor(255, hsv);
            hsv[2] = value;
        }

        Shader valueShader = new LinearGradient(0, 0, bounds.width(), 0,
                new int[] {
                        firstColor,
                        Color.BLACK },
                null, Shader.TileMode.CLAMP);
        // The integer height is halved before the float conversion, so a 15-pixel track gets a
        // radius of 7 and fully rounded ends.
        float radius = bounds.height() / 2;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { radius, radius, radius, radius,
                radius, radius, radius, radius }, null, null));
        shapeDrawable.getPaint().setShader(valueShader);
        setTrackDrawable(shapeDrawable);
        getTrackDrawable().setBounds(bounds);
    }

    public void setColor(int color){
        Color.colorToHSV(color, hsv);
        // For example, value 0.337 gives (int) 33.7 = 33, so progress becomes 100 - 33 = 67.
        setProgress(100 - (int) (hsv[2] * 100));

        Rect bounds = getTrackDrawable().getBounds();
        int firstColor;

        if(Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)){
            firstColor = Color.WHITE;
        }else{
            float saturation = hsv[1];
            float value = hsv[2];

            hsv[2] = 1f;                        // value not brightness
            firstColor = Color.HSVToColor(255, hsv);
            hsv[2] = value;
        }

        Shader valueShader = new LinearGradient(0, 0, bounds.width(), 0,
                new int[] {
                        firstColor,
                        Color.BLACK },
                null, Shader.TileMode.CLAMP);
        float radius = bounds.height() / 2;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { radius, radius, radius, radius,
                radius, radius, radius, radius }, null, null));
        shapeDrawable.getPaint().setShader(valueShader);
        setTrackDrawable(shapeDrawable);
        getTrackDrawable().setBounds(bounds);

        // The hue slider is optional and is only updated once setColorHueSlider has linked it.
        if(hueSlider != null) {
            hueSlider.applyColor(color);
        }
        e(color, color);
        invalidate();
    }

    /**
     * Does the same work as setColor but does not forward the color to the hue slider.
     */
    public void setProgressByColor(int color){
        Color.colorToHSV(color, hsv);
        setProgress(100 - (int) (hsv[2] * 100));

        Rect bounds = getTrackDrawable().getBounds();
        int firstColor;

        if(Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)){
            firstColor = Color.WHITE;
        }else{
            float saturation = hsv[1];
            float value = hsv[2];

            hsv[2] = 1f;                        // value not brightness
            firstColor = Color.HSVToColor(255, hsv);
            hsv[2] = value;
        }

        Shader valueShader = new LinearGradient(0, 0, bounds.width(), 0,
                new int[] {
                        firstColor,
                        Color.BLACK },
                null, Shader.TileMode.CLAMP);
        float radius = bounds.height() / 2;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { radius, radius, radius, radius,
                radius, radius, radius, radius }, null, null));
        shapeDrawable.getPaint().setShader(valueShader);
        setTrackDrawable(shapeDrawable);
        getTrackDrawable().setBounds(bounds);

        e(color, color);
        invalidate();
    }

    public void setColorHueSlider(ColorHueSlider colorHueSlider){
        hueSlider = colorHueSlider;
    }
}
