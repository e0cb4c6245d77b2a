package app.mywork;

/** Marks the component that injects MyWorkFragment. */
public interface MyWorkFragmentInjector {
}
