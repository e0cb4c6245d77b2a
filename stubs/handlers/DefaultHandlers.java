// Stands in for the Mojito image viewer's global configuration (Mojito is not served here); KnittingApp sets it.
package handlers;

/** The viewer's image loader and view-loader factory. */
public final class DefaultHandlers {
    public static final DefaultHandlers instance = new DefaultHandlers();
    public ih.FileLoader loader;
    public worker.Notifier notifier;
}
