/*
 * Picker change callback that keeps the adapter and the view holder of the row it was created for.
 */
package app.ui2;

import app.share.WorkBaseBinding;

public final class PickerChangeListener implements WorkBaseBinding {
    public final ColorPagerAdapter adapter;
    public final SwatchViewHolder holder;

    public PickerChangeListener(ColorPagerAdapter colorPagerAdapter, SwatchViewHolder swatchViewHolder) {
        this.adapter = colorPagerAdapter;
        this.holder = swatchViewHolder;
    }
}
