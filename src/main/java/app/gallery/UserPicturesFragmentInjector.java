package app.gallery;

/** Marks the component that injects UserPicturesFragment. */
public interface UserPicturesFragmentInjector {
}
