package app.dialog;

/** Marks the component that injects PermissionDialog. */
public interface PermissionDialogInjector {
}
