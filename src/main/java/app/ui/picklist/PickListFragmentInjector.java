package app.ui.picklist;

/** Marks the component that injects PickListFragment. */
public interface PickListFragmentInjector {
}
