package fetch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import coil.ImageLoaders;
import coil.RealImageLoader;
import coil.decode.DataSource;
import coil.disk.DiskCache;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import imageloader.ImageLoaderBuilder;
import imageloader.ImageLoaderComponents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.LazyKt;
import kotlin.Pair;

import mapping.StorageKeyMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The image loader registered as KnittingApp does it takes a StorageReference: the picture is read from
 * storage and decoded, written to the disk cache, and the next load is served from that cache.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageImageLoadTest {
    @Test
    public void storageReferenceDecodesThenComesFromDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("works/a.png");
        Task<?> upload = ref.putStream(new ByteArrayInputStream(png.toByteArray()));
        while (!upload.isComplete()) shadowOf(Looper.getMainLooper()).idle();

        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        builder.diskCache = LazyKt.lazy(() -> new DiskCache.Builder().directory(new File(context.getCacheDir(), "image_cache")).build());
        List keyers = Collections.singletonList(new Pair(new StorageKeyMapper(1), StorageReference.class));
        List fetchers = Collections.singletonList(new Pair(new StorageFetcherFactory(7), StorageReference.class));
        builder.components = new ImageLoaderComponents(Collections.emptyList(), Collections.emptyList(), keyers, fetchers, Collections.emptyList());
        RealImageLoader loader = builder.build();

        SuccessResult first = load(loader, context, ref);
        assertEquals(DataSource.NETWORK, first.getDataSource());
        assertEquals(8, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        assertEquals(6, ((BitmapDrawable) first.getDrawable()).getBitmap().getHeight());
        assertEquals(DataSource.DISK, load(loader, context, ref).getDataSource());
    }

    /** Runs the request off the main thread while the main looper serves Coil's and the task's main-thread steps. */
    private static SuccessResult load(RealImageLoader loader, Context context, StorageReference ref) {
        ImageRequest request = new ImageRequest.Builder(context).data(ref).memoryCachePolicy(CachePolicy.DISABLED).build();
        CompletableFuture<Object> result = CompletableFuture.supplyAsync(() -> ImageLoaders.executeBlocking(loader, request));
        while (!result.isDone()) shadowOf(Looper.getMainLooper()).idle();
        return (SuccessResult) result.join();
    }
}
