package app.dialog;

/** Marks the component that injects InviteDialog. */
public interface InviteDialogInjector {
}
