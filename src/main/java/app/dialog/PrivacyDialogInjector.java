package app.dialog;

/** Marks the component that injects PrivacyDialog. */
public interface PrivacyDialogInjector {
}
