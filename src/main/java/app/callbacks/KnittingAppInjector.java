package app.callbacks;

/** Marks the component that injects the application. */
public interface KnittingAppInjector extends Marker {
}
