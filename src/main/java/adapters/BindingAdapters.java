package adapters;

import android.widget.ImageView;

/** The app's image binding adapters as the list-item bindings reach them. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void loadImage(ImageView view, String data) {
        // Both attributes go through the same loader, so they behave the same.
        binding.BindingAdapters.loadImage(view, data);
    }

    /** The image-URL attribute: the same load. */
    public static void setImageUrl(ImageView view, String url) {
        binding.BindingAdapters.loadImage(view, url);
    }
}
