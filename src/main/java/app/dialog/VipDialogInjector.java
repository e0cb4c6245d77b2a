package app.dialog;

/** Marks the component that injects VipDialog. */
public interface VipDialogInjector {
}
