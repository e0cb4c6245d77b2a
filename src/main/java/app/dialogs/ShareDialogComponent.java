package app.dialogs;

/** Marks the component that injects ShareDialog (HiltBaseFragment casts the fragment component to it). */
public interface ShareDialogComponent {
}
