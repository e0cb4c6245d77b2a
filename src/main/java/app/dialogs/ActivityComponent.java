package app.dialogs;

/** Marks the component that injects DailySignDialog (HiltBaseFragment casts the fragment component to it). */
public interface ActivityComponent {
}
