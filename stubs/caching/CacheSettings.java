// Stands in for the R8-shrunk DefaultRequestOptions.copy$default of Coil (javac can't call the synthetic
// original); hands on to coil.request.DefaultRequestOptions.copy.
package caching;

import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;
import coil.transition.Transition;

/** Copies request defaults, replacing the transition and cache policies whose mask bit is clear. */
public final class CacheSettings {
    private CacheSettings() {
    }

    public static DefaultRequestOptions copy(DefaultRequestOptions d, Transition.Factory transitionFactory,
            CachePolicy memory, CachePolicy disk, CachePolicy network, int mask) {
        return d.copy(d.getInterceptorDispatcher(), d.getFetcherDispatcher(), d.getDecoderDispatcher(),
                d.getTransformationDispatcher(), (mask & 16) != 0 ? d.getTransitionFactory() : transitionFactory,
                d.getPrecision(), d.getBitmapConfig(), d.getAllowHardware(), d.getAllowRgb565(), d.getPlaceholder(),
                d.getError(), d.getFallback(), (mask & 4096) != 0 ? d.getMemoryCachePolicy() : memory,
                (mask & 8192) != 0 ? d.getDiskCachePolicy() : disk, (mask & 16384) != 0 ? d.getNetworkCachePolicy() : network);
    }
}
