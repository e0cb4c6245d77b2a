package app.gallery;

/** Marks the component that injects FreePicturesFragment. */
public interface FreePicturesFragmentInjector {
}
