package app.mywork;

/** Marks the component that injects MyWorkActivity. */
public interface MyWorkActivityInjector {
}
