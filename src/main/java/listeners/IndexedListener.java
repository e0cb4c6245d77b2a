/*
 * Turns a touch move on one of the custom palette's sliders into a new colour. Only moves made by
 * the user are handled, so progress set from code does not loop back here. Kind 15 rebuilds the
 * colour from the hue and updates the other two sliders. Every other kind only sets its own
 * slider's colour, based on the hue slider's colour.
 */
package listeners;

import android.graphics.Color;

import com.dradenex.coloring.colorpicker.ColorHueSlider;
import com.dradenex.coloring.colorpicker.ColorSaturationSlider;
import com.dradenex.coloring.colorpicker.ColorValueSlider;
import com.dradenex.coloring.colorpicker.DiscreteSeekBar;

/**
 * Moves of the custom palette's sliders made by touch: 15 hue, 16 saturation, 17 value. Each
 * rebuilds the colour from the hue slider's colour with the moved component and hands it on.
 */
public final class IndexedListener implements DiscreteSeekBar.OnProgressChangeListener {
    private final Object slider;
    private final int kind;

    public IndexedListener(Object slider, int kind) {
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (!fromUser) return;
        float[] hsv = new float[3];
        switch (kind) {
            case 15: {
                ColorHueSlider hue = (ColorHueSlider) slider;
                Color.colorToHSV(ColorHueSlider.hueToColor(value), hsv);
                // Saturation and value come from the other sliders when they are present, with
                // progress 40 giving 0.4; otherwise they stay as they are in hueToColor's colour.
                if (hue.saturationSlider != null) hsv[1] = hue.saturationSlider.getProgress() / 100f;
                if (hue.valueSlider != null) hsv[2] = hue.valueSlider.getProgress() / 100f;
                int color = Color.HSVToColor(hsv);
                hue.applyColor(color);
                if (hue.saturationSlider != null) hue.saturationSlider.setProgressByColor(color);
                if (hue.valueSlider != null) hue.valueSlider.setProgressByColor(color);
                return;
            }
            case 16: {
                ColorSaturationSlider saturation = (ColorSaturationSlider) slider;
                // Without a linked hue slider there is no colour to base the change on, so the
                // move is dropped.
                if (saturation.hueSlider == null) return;
                Color.colorToHSV(saturation.hueSlider.color, hsv);
                hsv[1] = value / 100f;
                saturation.setColor(Color.HSVToColor(hsv));
                return;
            }
            // Any kind other than 15 and 16 lands here and is cast to ColorValueSlider.
            default: {
                ColorValueSlider brightness = (ColorValueSlider) slider;
                if (brightness.hueSlider == null) return;
                Color.colorToHSV(brightness.hueSlider.color, hsv);
                hsv[2] = value / 100f;
                brightness.setColor(Color.HSVToColor(hsv));
            }
        }
    }
}
