package app.dialogs;

/** Marks the component that injects ModeSelectionFragment (HiltBaseFragment casts the fragment component to it). */
public interface ItemComponent {
}
