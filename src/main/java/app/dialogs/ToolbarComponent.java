package app.dialogs;

/** Marks the component that injects ImportDialogFragment (HiltBaseFragment casts the fragment component to it). */
public interface ToolbarComponent {
}
