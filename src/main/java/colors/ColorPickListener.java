package colors;

/** Told the colour the hue slider was moved to (the custom palette screen's current ball takes it). */
public interface ColorPickListener {
    void onColorPicked(int color);
}
