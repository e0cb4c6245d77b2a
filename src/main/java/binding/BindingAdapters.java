package binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.dradenex.coloring.crossstitch.KnittingApp;

import java.io.IOException;
import java.io.InputStream;

import coil.Coil;
import coil.request.ImageRequest;

import kotlinx.coroutines.flow.Flow;

/** Static helpers the app shares: assets, flows seen as live data, and the binding adapter for images. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Decodes a bitmap from the app's assets. */
    public static Bitmap loadAssetBitmap(String name) {
        try (InputStream in = KnittingApp.instance.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The flow as live data that collects while it is observed. */
    public static LiveData toLiveData(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /** Loads the picture named by {@code data} (URL, path or asset URI) into the view; null clears it. */
    public static void loadImage(ImageView view, String data) {
        Context context = view.getContext();
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(data).target(view).build());
    }
}
