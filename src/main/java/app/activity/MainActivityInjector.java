package app.activity;

/** The activity component's injector for LocalPicturesActivity. */
public interface MainActivityInjector extends app.gallery.LocalPicturesComponent {
}
