package binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import coil.Coil;
import coil.request.ImageRequest;

import kotlinx.coroutines.flow.Flow;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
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

    private static final String VERTEX_SHADER = "attribute vec2 position;uniform mat4 viewMatrix;uniform vec2 aspectRatio;"
            + "varying vec2 uv;void main(){uv=position*0.5+0.5;gl_Position=vec4(position*aspectRatio,0.0,1.0)*viewMatrix;}";

    /** dp to whole pixels at the screen's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** A GL program: the shared quad vertex shader with the fragment shader assets/shaders/{@code name}. */
    public static int loadProgram(String name) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, readAsset("shaders/" + name)));
        GLES20.glLinkProgram(program);
        return program;
    }

    /** The editor's name for {@link #loadProgram}. */
    public static int loadShader(String name) {
        return loadProgram(name);
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static String readAsset(String path) {
        try (InputStream in = assets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("no asset " + path, e);
        }
    }

    /** The running application's assets: the GL loaders are called with asset names only, on the GL thread. */
    private static AssetManager assets() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return ((Context) app).getAssets();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture from the assets, unscaled. */
    public static Bitmap loadAssetBitmap(String path) {
        try (InputStream in = assets().open(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalStateException("no asset " + path, e);
        }
    }

    /** A texture made from an asset picture; it stays bound. */
    public static int loadTexture(String path) {
        Bitmap bitmap = loadAssetBitmap(path);
        int texture = uploadBitmap(bitmap);
        bitmap.recycle();
        return texture;
    }

    /** A new texture holding the bitmap, nearest-filtered (the editor's maps hold indices); it stays bound. */
    public static int uploadBitmap(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    /** Reads on until {@code buffer} holds a full buffer after {@code count} bytes, or the stream ends. */
    public static int fill(byte[] buffer, int count, InputStream in) throws IOException {
        while (count < buffer.length) {
            int n = in.read(buffer, count, buffer.length - count);
            if (n < 0) break;
            count += n;
        }
        return count;
    }

    /** The app's own directory for the pictures of finished works. */
    public static File appDir(Context context) {
        return context.getFilesDir();
    }
}
