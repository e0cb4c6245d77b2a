package app.gallery;

/** The activity component's injector for CategoryActivity. */
public interface CategoryActivityInjector extends app.share.CategoryActivityInjector {
}
