/*
 * Carries the host PaletteDialogFragment and an optional index, which may be null, to the palette
 * pages.
 */
package app.ui2;

public final class PaletteSource {
    public final Integer index;
    public final PaletteDialogFragment host;

    public PaletteSource(PaletteDialogFragment paletteDialogFragment, Integer index) {
        host = paletteDialogFragment;
        this.index = index;
    }
}
