package binding;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import coil.Coil;
import coil.request.ImageRequest;

import kotlinx.coroutines.flow.Flow;

/** Static helpers the app shares: images loaded into views, and flows seen as live data. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Loads the picture named by {@code data} (URL, path or asset URI) into the view; null clears it. */
    public static void loadImage(ImageView view, String data) {
        Context context = view.getContext();
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(data).target(view).build());
    }

    /** The flow as live data that collects while it is observed. */
    public static LiveData toLiveData(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
