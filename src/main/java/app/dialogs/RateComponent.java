package app.dialogs;

/** Marks the component that injects RateDialog (HiltBaseFragment casts the fragment component to it). */
public interface RateComponent {
}
