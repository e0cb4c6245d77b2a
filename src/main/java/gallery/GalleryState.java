package gallery;

import android.graphics.Rect;
import android.util.SparseArray;

/** GalleryLayoutManager's layout state: the frame of each laid-out item by adapter position, and the last scroll. */
public final class GalleryState {
    public final Object owner;
    /**
     * Keyed by adapter position; sparse because only laid-out items have frames.
     */
    public final SparseArray<Rect> itemFrames = new SparseArray<>();
    public int scrollDelta;

    public GalleryState(Object owner) {
        this.owner = owner;
    }
}
