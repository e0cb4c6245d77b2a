package app.gallery;

/** Marks the component that injects PictureListActivity. */
public interface PictureListComponent {
}
