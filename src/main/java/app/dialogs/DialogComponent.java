package app.dialogs;

/** Marks the component that injects SettingDialog (HiltBaseFragment casts the fragment component to it). */
public interface DialogComponent {
}
