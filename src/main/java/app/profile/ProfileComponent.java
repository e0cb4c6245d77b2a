package app.profile;

/** Marks the component that injects UnlockDialogFragment (HiltBaseFragment casts the fragment component to it). */
public interface ProfileComponent {
}
