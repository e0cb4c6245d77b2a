package app.dialog;

/** Marks the component that injects ExitDialog. */
public interface ExitDialogInjector {
}
