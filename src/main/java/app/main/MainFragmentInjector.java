package app.main;

/** Marks the component that injects MainFragment. */
public interface MainFragmentInjector {
}
