package app.dialogs;

/** Marks the component that injects LockThreadDialog (HiltBaseFragment casts the fragment component to it). */
public interface GalleryComponent {
}
