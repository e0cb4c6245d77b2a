package app.dialogs;

/** Marks the component that injects PreviewDialogFragment (HiltBaseFragment casts the fragment component to it). */
public interface PreviewComponent {
}
