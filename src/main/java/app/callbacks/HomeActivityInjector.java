package app.callbacks;

/** Marks the component that injects HomeActivity. */
public interface HomeActivityInjector {
}
