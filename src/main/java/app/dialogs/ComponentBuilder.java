package app.dialogs;

/** Marks the component that injects CollectCardsDialog (HiltBaseFragment casts the fragment component to it). */
public interface ComponentBuilder {
}
