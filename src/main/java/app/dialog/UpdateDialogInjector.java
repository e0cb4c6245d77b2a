package app.dialog;

/** Marks the component that injects UpdateDialog. */
public interface UpdateDialogInjector {
}
