package app.share;

/** Marks the component that injects PreviewActivity. */
public interface PreviewComponent {
}
