package coloring.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of fetchWorks across suspension points.
 */
public final class FetchArtworksContinuation extends ContinuationImpl {
    public ArtworkLoader loader;
    public boolean refreshing;
    public Object result;
    public int label;

    public final /* synthetic */ ArtworkLoader owner;

    public FetchArtworksContinuation(ArtworkLoader artworkLoader, Continuation continuation) {
        super(continuation);
        this.owner = artworkLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The false passed here is ignored on resume. The refreshing field carries the real value.
        return this.owner.fetchWorks(false, this);
    }
}
