package app.export;

/** Marks the component that injects FilterActivity. */
public interface FilterComponent {
}
