package app.gallery;

/** Marks the component that injects LocalPicturesActivity. */
public interface LocalPicturesComponent {
}
