package app.dialogs;

/** Marks the component that injects TipDialog (HiltBaseFragment casts the fragment component to it). */
public interface SearchComponent {
}
