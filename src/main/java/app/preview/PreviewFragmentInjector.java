package app.preview;

/** Marks the component that injects PreviewFragment. */
public interface PreviewFragmentInjector {
}
