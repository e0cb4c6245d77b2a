package app.dialog;

/** Marks the component that injects ShareDialog. */
public interface ShareDialogInjector {
}
