package app.dialogs;

/** Marks the component that injects CounterFragment (HiltBaseFragment casts the fragment component to it). */
public interface CounterComponent {
}
