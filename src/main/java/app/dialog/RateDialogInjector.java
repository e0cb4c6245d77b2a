package app.dialog;

/** Marks the component that injects RateDialog. */
public interface RateDialogInjector {
}
