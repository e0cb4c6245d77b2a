package app.dialog;

/** Marks the component that injects DeleteDialog. */
public interface DeleteDialogInjector {
}
