package app.callback;

/** Marks the component that injects ColoringActivity. */
public interface ColoringActivityInjector {
}
