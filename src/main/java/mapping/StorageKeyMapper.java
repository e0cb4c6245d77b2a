package mapping;

import coil.key.Keyer;
import coil.request.Options;

import com.google.firebase.storage.StorageReference;

/**
 * Keys a Firebase StorageReference by its storage path for the image loader's memory cache, the same
 * key FirebaseImageFetcher uses on disk. R8 merged other keyers into this class by kind; the app builds
 * only kind 1, this one.
 */
public final class StorageKeyMapper implements Keyer<StorageReference> {
    /**
     * The kind argument is not stored, so every instance keys the same way.
     */
    public StorageKeyMapper(int kind) {
    }

    @Override
    public String key(StorageReference data, Options options) {
        // The key is the path alone; the request options never change it.
        return data.getPath();
    }
}
