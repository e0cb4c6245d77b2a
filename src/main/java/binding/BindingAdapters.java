package binding;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import coil.Coil;
import coil.request.ImageRequest;

import kotlinx.coroutines.flow.Flow;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Static helpers the app shares: images loaded into views, and flows seen as live data. */
public final class BindingAdapters {
    /** Width in dp the list layouts are designed for; grids size their columns from it. */
    public static int designWidth = 540;

    private BindingAdapters() {
    }

    public static void setDesignWidth(int width) {
        designWidth = width;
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

    /** Copies a file into a shared media collection (the album): under dir from API 29, else into the public folder. */
    public static Uri saveVideo(Context context, File source, String name, String mime, String dir, Uri collection) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        } else {
            values.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(dir), name).getPath());
        }
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) throw new IOException("no row for " + name);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            Files.copy(source.toPath(), out);
        }
        return uri;
    }
}
