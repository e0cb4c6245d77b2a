package app.gallery;

/** Marks the component that injects UnlockGroupFragment. */
public interface UnlockGroupFragmentInjector {
}
