package app.callbacks;

/** Marks the component that injects KnittingActivity. */
public interface KnittingActivityInjector {
}
