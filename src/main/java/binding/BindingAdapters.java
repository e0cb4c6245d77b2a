package binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.dradenex.coloring.crossstitch.KnittingApp;

import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.flow.Flow;

/** Static helpers the app shares: assets, and flows seen as live data. */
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
}
