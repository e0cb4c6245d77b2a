package app.dialogs;

/** Marks the component that injects FinishDialog (HiltBaseFragment casts the fragment component to it). */
public interface ListAdapterComponent {
}
