package app.mywork;

/** Marks the component that injects FinishedFragment. */
public interface FinishedFragmentInjector {
}
