package app.editor;

/** Marks the component that injects ColoringFragment. */
public interface ColoringFragmentInjector {
}
