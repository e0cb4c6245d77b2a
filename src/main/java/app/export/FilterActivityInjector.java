package app.export;

/** The activity component's injector for FilterActivity. */
public interface FilterActivityInjector extends app.export.FilterComponent {
}
