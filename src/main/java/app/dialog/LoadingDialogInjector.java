package app.dialog;

/** Marks the component that injects LoadingDialog. */
public interface LoadingDialogInjector {
}
