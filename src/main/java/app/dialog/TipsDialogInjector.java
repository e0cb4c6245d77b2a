package app.dialog;

/** Marks the component that injects TipsDialog. */
public interface TipsDialogInjector {
}
