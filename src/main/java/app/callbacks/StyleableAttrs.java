/*
 * Holds attribute id arrays: tintAttrs has two entries and padAttrs and extraAttrs are empty.
 */
package app.callbacks;

public abstract class StyleableAttrs {
    public static final int[] tintAttrs = {2130969495, 2130969747};
    public static final int[] padAttrs = {};
    public static final int[] extraAttrs = {};
}
