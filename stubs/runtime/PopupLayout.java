// Compile-only stand-in for Compose's internal PopupLayout (library case of app.session.PopupContentAction).
package runtime;

/** Content composes the popup. */
public abstract class PopupLayout {
    public abstract void Content(Object composer, int changed);
}
