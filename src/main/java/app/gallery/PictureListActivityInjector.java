package app.gallery;

/** The activity component's injector for PictureListActivity. */
public interface PictureListActivityInjector extends app.gallery.PictureListComponent {
}
