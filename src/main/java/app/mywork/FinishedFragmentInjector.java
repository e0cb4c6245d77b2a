package app.mywork;

/** Marks the component that injects the finished-works list. */
public interface FinishedFragmentInjector {
}
