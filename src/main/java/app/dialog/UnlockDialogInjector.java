package app.dialog;

/** Marks the component that injects UnlockDialog. */
public interface UnlockDialogInjector {
}
