package fetch;

import app.callbacks.FirebaseImageFetcher;

import coil.ImageLoader;
import coil.fetch.Fetcher;
import coil.request.Options;

import com.google.firebase.storage.StorageReference;

/**
 * Lets the image loader take a Firebase StorageReference as data: each request gets a
 * FirebaseImageFetcher over the loader's disk cache. R8 merged other factories into this class by
 * kind; the app builds only kind 7, this one.
 */
public final class StorageFetcherFactory implements Fetcher.Factory<StorageReference> {
    /**
     * kind is not stored; every instance behaves the same.
     */
    public StorageFetcherFactory(int kind) {
    }

    @Override
    public Fetcher create(StorageReference data, Options options, ImageLoader imageLoader) {
        // Each request gets its own fetcher sharing the loader's disk cache, which is null if none
        // is configured.
        return new FirebaseImageFetcher(data, options, imageLoader.getDiskCache());
    }
}
