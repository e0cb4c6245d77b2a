// Stands in for an R8 name of Coil's RealImageLoader; hands requests to the real loader.
package d5;

import coil.ImageLoader;
import n5.k_2;

/** The app's image loader: b enqueues a request. */
public class q_2 {
    public final ImageLoader loader;

    public q_2(ImageLoader loader) {
        this.loader = loader;
    }

    public void b(k_2 request) {
        loader.enqueue(request.request);
    }
}
