package app.dialog;

/** Marks the component that injects SaveDialog. */
public interface SaveDialogInjector {
}
