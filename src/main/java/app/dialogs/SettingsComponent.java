package app.dialogs;

/** Marks the component that injects ClearMistakeDialog (HiltBaseFragment casts the fragment component to it). */
public interface SettingsComponent {
}
