/*
 * Groups the fragment, its page index and the palette list it submitted; PaletteFragment stores it
 * on PaletteAdapter.palettes.
 */
package app.ui2;

import java.util.List;

public final class PageInfo {
    public final List colors;
    public final int page;
    public final PaletteFragment fragment;

    public PageInfo(PaletteFragment paletteFragment, int i, List list) {
        this.fragment = paletteFragment;
        this.page = i;
        this.colors = list;
    }
}
