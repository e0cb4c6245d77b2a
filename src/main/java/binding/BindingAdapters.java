package binding;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/** The app's binding adapters for images: a layout's image source string is loaded into its ImageView. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Loads the picture named by {@code data} (URL, path or asset URI) into the view; null clears it. */
    public static void loadImage(ImageView view, String data) {
        Context context = view.getContext();
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(data).target(view).build());
    }
}
