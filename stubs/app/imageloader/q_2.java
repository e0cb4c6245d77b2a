// Stands in for an R8 name of Coil's RealImageLoader (the same loader as d5.q_2).
package app.imageloader;

import coil.ImageLoader;

/** The app's image loader as MyNativeAdView reaches it. */
public final class q_2 extends d5.q_2 implements i_2 {
    public q_2(ImageLoader loader) {
        super(loader);
    }
}
