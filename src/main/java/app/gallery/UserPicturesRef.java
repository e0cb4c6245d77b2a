/*
 * Keeps a reference to a UserPicturesFragment, held in a final field that is set once by the
 * constructor.
 */
package app.gallery;

import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment;

public final class UserPicturesRef {
    public final UserPicturesFragment fragment;

    public UserPicturesRef(UserPicturesFragment userPicturesFragment) {
        this.fragment = userPicturesFragment;
    }
}
