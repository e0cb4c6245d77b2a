package app.dialogs;

/** Marks the component that injects AutoMoveDialog (HiltBaseFragment casts the fragment component to it). */
public interface ProgressComponent {
}
