package coloring.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of toggleLike across suspension points.
 */
public final class LoadArtworksContinuation extends ContinuationImpl {
    public ArtworkAdapter adapter;
    public String pageToken;
    public String nextToken;
    public int retryCount;
    public boolean hasMore;
    public Object result;
    public int label;

    public final /* synthetic */ ArtworkAdapter owner;

    public LoadArtworksContinuation(ArtworkAdapter artworkAdapter, Continuation continuation) {
        super(continuation);
        this.owner = artworkAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the arguments passed here are ignored. Loading state is read back from this
        // object's fields.
        this.result = obj;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleLike(null, null, 0, false, this);
    }
}
