package app.editor;

/** Marks the component that injects PaletteFragment. */
public interface PaletteFragmentInjector {
}
