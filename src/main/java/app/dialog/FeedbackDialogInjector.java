package app.dialog;

/** Marks the component that injects FeedbackDialog. */
public interface FeedbackDialogInjector {
}
