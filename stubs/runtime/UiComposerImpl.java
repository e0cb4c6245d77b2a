// Compile-only stand-in for Compose's ComposerImpl (library cases only).
package runtime;

/** isSkipping and skipToGroupEnd. */
public abstract class UiComposerImpl implements UiComposer {
    public abstract boolean isSkipping();

    public abstract void skipToGroupEnd();
}
