package app.dialogs;

/** Marks the component that injects HelpDialog (HiltBaseFragment casts the fragment component to it). */
public interface InterstitialCallback {
}
