package app.dialog;

/** Marks the component that injects ResetDialog. */
public interface ResetDialogInjector {
}
