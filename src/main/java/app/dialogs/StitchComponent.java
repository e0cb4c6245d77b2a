package app.dialogs;

/** Marks the component that injects StitchGuideDialog (HiltBaseFragment casts the fragment component to it). */
public interface StitchComponent {
}
