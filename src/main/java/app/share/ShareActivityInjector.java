package app.share;

/** Marks the component that injects ShareActivity. */
public interface ShareActivityInjector {
}
