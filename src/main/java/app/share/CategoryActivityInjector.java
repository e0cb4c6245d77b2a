package app.share;

/** Marks the component that injects CategoryActivity. */
public interface CategoryActivityInjector {
}
