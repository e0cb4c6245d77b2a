package app.dialog;

/** Marks the component that injects RewardDialog. */
public interface RewardDialogInjector {
}
